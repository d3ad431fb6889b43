/*
 * Sends tracking requests through the owning EventDispatcher and stores their answers in a Sender
 * keyed by each request's token. submit sends at once when Manager reports ready; otherwise it
 * adds a job to pending, and a task scheduled with Manager in the constructor later drains that
 * list. send builds a URL from the queue name and the request suffix and hands the call to a
 * background executor. A successful result is stored through sender.complete.
 */
package com.ironsource.adqualitysdk.sdk.network;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class TrackingQueue {
    private EventDispatcher owner;
	private Sender sender;
	private String name;
    /**
     * Guarded by the instance lock in submit and in the drain task; jobs are added only while
     * Manager is not ready.
     */
    private List<Runnable> pending = new ArrayList<Runnable>();

	// Decodes an obfuscated string literal with a position-dependent XOR.
	private static String decodeString(String e, int psr)
	{
		char[] m_ = (char[]) (e != null ? e.toCharArray() : e);
		synchronized (DecodeCursor.lock) {
			DecodeCursor.key = psr;
			char[] txt = new char[m_.length];
			DecodeCursor.index = 0;
			while (DecodeCursor.index < m_.length) {
				txt[DecodeCursor.index] = (char) (int) (m_[DecodeCursor.index] ^ DecodeCursor.key * DecodeCursor.index ^ key);
				DecodeCursor.index++;
			}
			return new String(txt);
		}
	}

	private static long key;
	public static void initKey()
	{
		key = -8373729417546230490L;
	}
	private static String logTag;

	static {
		// decodeString reads the static key, so initKey has to run before logTag is decoded.
		initKey();
		logTag = decodeString("", View.resolveSize(0, 0) + 53773).intern();
	}

	public TrackingQueue(Context context, EventDispatcher owner, String name) {
		this.sender = new Sender(context, decodeString("", Drawable.resolveOpacity(0, 0) + 35023).intern(),
				decodeString("", KeyEvent.getDeadChar(0, 0) + 65371).intern());
        this.owner = owner;
        this.name = name;
		final TrackingQueue queue = this;
		// The task copies and clears pending under the lock, so each job is taken once. It then
		// runs the jobs after releasing the lock, so submit never waits on a send.
		Manager.getInstance().schedule(new Task2() {
			@Override
			public void run() {
				List<Runnable> list;
					synchronized (queue) {
						list = new ArrayList<Runnable>(queue.pending);
						pending.clear();
					}
					for (Runnable runnable : list) {
						runnable.run();
					}
			}
		});
	}

	public static String getLogTag() {
		return logTag;
	}

	public static EventDispatcher ownerOf(TrackingQueue queue) {
		return queue.owner;
	}

	public static Sender senderOf(TrackingQueue queue) {
		return queue.sender;
	}

	public static List<Runnable> pendingOf(TrackingQueue queue) {
		return queue.pending;
	}

	public String submit(final Request request, final Options options) {
		String result = null;
		// If either key is empty, nothing is queued or sent and the method returns null.
		if (!(TextUtils.isEmpty(request.getKeyA()) || TextUtils.isEmpty(request.getKeyB()))) {
			String token = request.getToken();
			boolean enqueue = false;
			synchronized (this) {
				// The ready check and the enqueue happen together under the lock, but a direct
				// send runs only after the lock is released.
				if (!Manager.getInstance().isReady()) {
					enqueue = false;
					final TrackingQueue queue = this;
					pending.add(new Job() {
						@Override
						public void execute() {
							queue.send(request, options);
						}
					});
				} else {
					enqueue = true;
				}
			}
			if (enqueue) {
				send(request, options);
			}
			// The send finishes on another thread, so this lookup reflects only answers stored by
			// earlier sends.
			result = sender.lookup(token);
		}
		return result;
	}

	private synchronized String getName() {
        return name;
	}

	private void send(final Request request, final Options options) {
		String continuation = request.getSuffix();
		StringBuilder builder = new StringBuilder().append(getName());
		final String url = UrlBuilder.build(decodeString("", Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 38500),
				builder, continuation);
		final String hash = request.getToken();

		Manager manager = Manager.getInstance();
		// While Manager is disabled, the request is dropped rather than queued again.
		if (manager.isEnabled()) {
			// While not paused, a token that already has a stored answer is not sent again.
			if (!manager.isPaused()) {
				if (sender.lookup(hash) != null) {
					return;
				}
			}
			final TrackingQueue queue = this;
			// If the dispatcher is closed or the URL is empty, report only logs and the callback
			// never runs, so no answer is stored.
			Executor2.execute(new Runnable() {
				@Override
				public void run() {
					owner.report(url, request.parameters(), new Callback2() {
						@Override
						public void onResult(Result result) {
							// Failed results store nothing, so a later send for the same token is
							// not skipped by the stored-answer check.
							if (result.ok()) {
								queue.sender.complete(hash, result.getPayload());
							}
						}
					});
				}
			});
		}
	}

	public static void sendNow(TrackingQueue paramTrackingQueue, Request paramRequest, Options paramOptions) {
		paramTrackingQueue.send(paramRequest, paramOptions);
	}

	/**
	 * Wrapping the keys in a RequestPair routes them through submit, so the same empty-key and
	 * readiness rules apply.
	 */
	public String resolve(String keyA, String keyB, Options options) {
		return submit(new Request.RequestPair(keyA, keyB), options);
	}

}
