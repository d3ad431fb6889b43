/*
 * Tracks whether the device has a connected active network and keeps a set of listeners. The
 * constructor registers the instance as a broadcast receiver on the application context. Each
 * broadcast posts a task through Dispatcher that queries the active network and stores the answer
 * in the connected flag, which isConnected reads. The flag, the listener set and its snapshot
 * copies all share the instance lock. unregister undoes the registration made in the constructor.
 */
package com.ironsource.adqualitysdk.sdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ImageFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashSet;
import java.util.Set;

public final class ConnectivityReceiver extends BroadcastReceiver { 
	// Decodes an obfuscated string literal with a position-dependent XOR.
	private static String decodeString(String s, int n)
	{
		char[] charKey = (char[]) (s != null ? s.toCharArray() : s);
		// The DecodeCursor fields are static and shared with TrackingQueue's decoder, so this lock
		// keeps concurrent decodes from overwriting each other's cursor.
		synchronized (DecodeCursor.lock) {
			DecodeCursor.key = n;
			char[] result = new char[charKey.length];
			DecodeCursor.index = 0;
			while (DecodeCursor.index < charKey.length) {
				// Because ^ binds looser than *, each output char is the input char XOR (cursor
				// key × index) XOR the static key, cut to 16 bits.
				result[DecodeCursor.index] = (char) (int) (charKey[DecodeCursor.index] ^ DecodeCursor.key * DecodeCursor.index ^ key);
				DecodeCursor.index++;
			}
			return new String(result);
		}
	}
	private static long key;
	public static void initKey()
	{
		key = -8861012980202999188L;
	}
	private Context context;
	private boolean connected = false;
	private Set<Listener> listeners = new HashSet<Listener>();
	private static String logTag;

	static {
		// decodeString reads the static key, so initKey has to run before logTag is decoded.
		initKey();
		logTag = decodeString("", View.MeasureSpec.getMode(0) + 15473).intern();
	}
	
	public ConnectivityReceiver(Context context) {
		// registerReceiver here and unregisterReceiver in unregister both use this stored context,
		// so the two calls pair up.
		this.context = context.getApplicationContext();
		Logger.info(logTag, decodeString("",35969).intern());
		IntentFilter filter = new IntentFilter();
		filter.addAction(decodeString("", Float.compare(TypedValue.complexToFloat(0), 0.0F) + 28789).intern());
		this.context.registerReceiver(this, filter);
	}
	
	/**
	 * Listeners are called on this copy outside the lock, so a listener may add or remove
	 * listeners without disturbing the loop.
	 */
	private synchronized Set<Listener> snapshotListeners() {
		return new HashSet<Listener>(listeners);
	}

	public static boolean checkConnected(ConnectivityReceiver r, Context context) {
		return hasActiveNetwork(context);
	}

	public static String getLogTag() {
		return logTag;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		// The lookup runs later on the posted task, so isConnected read right after a broadcast
		// can still return the previous value.
		Dispatcher.post(new Runnable() {
			@Override
			public void run() {
				// Only the flag changes here; listeners are not notified by a broadcast.
				setConnected(hasActiveNetwork(context));
			}
		});
	}
	
	public synchronized boolean isConnected() {
		return connected;
	}
	
	public void unregister()  {
		context.unregisterReceiver(this);
	}

	public static void updateConnected(ConnectivityReceiver receiver, boolean value) {
		receiver.setConnected(value);
	}

	public synchronized void addListener(Listener listener) {
		listeners.add(listener);
	}

	public synchronized void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	private synchronized void setConnected(boolean value) {
		connected = value;
	}

	public void notifyListeners() {
		for (Listener listener : snapshotListeners()) {
			listener.onStateChanged();
		}
	}

	// Walks a snapshot of the listeners without calling them.
	public void iterateListeners() {
		for (Listener listener : snapshotListeners()) {
		}
	}

	private static boolean hasActiveNetwork(Context context) {
		NetworkInfo ni = activeNetworkInfo(context);
		// A null NetworkInfo, from a null context or no active network, counts as disconnected;
		// only the connected case is logged, with its type name.
		if (ni != null && ni.isConnected()) {
			Logger.warn(logTag, decodeString("", 9198 - ImageFormat.getBitsPerPixel(0)).intern() + ni.getTypeName()
					+ decodeString("", 16698 - ImageFormat.getBitsPerPixel(0)).intern());
			return true;
		}
		return false;
	}

	private static NetworkInfo activeNetworkInfo(Context context) {
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
					decodeString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 62459).intern());
			return cm.getActiveNetworkInfo();
		}
		else {
			return null;
		}
	}
}
