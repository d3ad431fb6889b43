// Stand-in for IronSource Ad Quality's logger (not served): writes to the Android log.
package com.ironsource.adqualitysdk.sdk.network;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void debug(String tag, String message) { Log.d(tag, message); }
    public static void info(String tag, String message) { Log.i(tag, message); }
    public static void warn(String tag, String message) { Log.w(tag, message); }
    public static void error(String tag, String message) { Log.e(tag, message); }
}
