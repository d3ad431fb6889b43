// Stand-in for IronSource Ad Quality's main-thread dispatcher (not served): posts to the main looper.
package com.ironsource.adqualitysdk.sdk.network;

import android.os.Handler;
import android.os.Looper;

public final class Dispatcher {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private Dispatcher() {}

    public static void post(Runnable runnable) { handler.post(runnable); }
}
