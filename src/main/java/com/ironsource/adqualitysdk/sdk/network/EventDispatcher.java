package com.ironsource.adqualitysdk.sdk.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class EventDispatcher {
	private final ConnectivityReceiver receiver;
	private boolean closed = false;
	
	public EventDispatcher(Context context) {
		this.receiver = new ConnectivityReceiver(context.getApplicationContext());
	}

	public static ConnectivityReceiver receiverOf(EventDispatcher dispatcher) {
		return dispatcher.receiver;
	}

	public static void fetchFor(EventDispatcher dispatcher, Callback2 listener, Provider provider) {
		dispatcher.fetch(listener, provider);
	}

	public final ConnectivityReceiver getReceiver() {
		return receiver;
	}
	
	public interface Provider {
		Result provide();
	}
	
	public final void close() {
		receiver.unregister();
		closed = true;
	}

	@TargetApi(3)
	public final void report(final String keyA, final JSONObject keyB, final Callback2 listener) {
		if (!TextUtils.isEmpty(keyA)) {
			fetch(listener, new Provider() {
				@Override
				public Result provide() {
					return HttpUtils.getResult(new Result.ResultPair(keyA, keyB));
				}
			});
		} else {
			Logger.error(decodeString(13 - TextUtils.lastIndexOf("", '0'),
					(byte) (57 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern(),
					decodeString((android.os.Process.myPid() >> 22) + 77, (byte) (33 - Color.alpha(0)), "").intern());
		}
	}
	
	private void fetch(final Callback2 listener, final Provider provider) {
		if (!closed) {
			Executor2.execute(new Runnable() {
				@Override
				public void run() {
					Result result = provider.provide();
					if (listener != null) {
						listener.onResult(result);
					}
				}
			});
		} else {
			Logger.debug(decodeString(Color.rgb(0, 0, 0) + 16777230, (byte) (57 - View.MeasureSpec.getMode(0)), "").intern(),
					decodeString(Color.red(0) + 63,
							(byte) (31 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))), "").intern());
		}
	}
	
	private static char modulus = '\u0006';
	private static char[] alphabet = {};

	// Decodes an obfuscated string literal by reversing a digraph substitution over the alphabet grid.
	private static String decodeString(int n, byte b1, String s)
	{
		char[] charKey = (char[]) (s != null ? s.toCharArray() : s);
		synchronized (DecodeState.lock) {
			char[] a = alphabet;
			char m = modulus;
			char[] result = new char[n];
			if ((n % 2) != 0) {
				(n)--;
				result[n] = (char)(charKey[n]-b1);
			}
			if(n > 1) {
				DecodeState.index = 0;
				while(DecodeState.index < n) {
					DecodeState.first = charKey[DecodeState.index];
					DecodeState.second = charKey[DecodeState.index + 1];
					if (DecodeState.first == DecodeState.second) {
						result[DecodeState.index] = (char) (DecodeState.first - b1);
						result[DecodeState.index + 1] = (char) (DecodeState.second - b1);
					} else {
						DecodeState.quotientA = DecodeState.first / m;
						DecodeState.remA = DecodeState.first % m;
						DecodeState.quotientB = DecodeState.second / m;
						DecodeState.remB = DecodeState.second % m;
						if (DecodeState.remA == DecodeState.remB) {
							DecodeState.quotientA = (DecodeState.quotientA + m - 1) % m;
							DecodeState.quotientB = (DecodeState.quotientB + m - 1) % m;
							int l1 = DecodeState.quotientA * m + DecodeState.remA;
							int i2 = DecodeState.quotientB * m + DecodeState.remB;
							int s1 = a[l1];
							int s2 = a[i2];
							result[DecodeState.index] = (char) s1;
							result[DecodeState.index + 1] = (char) s2;
						} else if (DecodeState.quotientA == DecodeState.quotientB) {
							DecodeState.remA = (DecodeState.remA + m - 1) % m;
							DecodeState.remB = (DecodeState.remB + m - 1) % m;
							int l1 = DecodeState.quotientA * m + DecodeState.remA;
							int i2 = DecodeState.quotientB * m + DecodeState.remB;
							int s1 = a[l1];
							int s2 = a[i2];
							result[DecodeState.index] = (char) s1;
							result[DecodeState.index + 1] = (char) s2;
						} else {
							int l1 = DecodeState.quotientA * m + DecodeState.remB;
							int i2 = DecodeState.quotientB * m + DecodeState.remA;
							int s1 = a[l1];
							int s2 = a[i2];
							result[DecodeState.index] = (char) s1;
							result[DecodeState.index + 1] = (char) s2;
						}
					}
					DecodeState.index = DecodeState.index + 2;
				}
			}
			return new String(result);
		}
	}
	
}
