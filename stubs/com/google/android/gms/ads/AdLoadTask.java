// Stand-in for Google Mobile Ads (not served): posts SDK callbacks to the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Runs the stand-ins' SDK callbacks on the main thread after the call returns, as the SDK does. */
public final class AdLoadTask {
    private AdLoadTask() {}

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
