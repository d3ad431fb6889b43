// Obfuscated helper class that the app's shrinker placed in this package (not part of Play Billing):
// the clock read by the ad layer and an outlined string concatenation.
package com.android.billingclient.api;

public final class a_2 {
    private a_2() {
    }

    /** Current wall-clock time in milliseconds. */
    public static long c() {
        return System.currentTimeMillis();
    }

    /** prefix + value + suffix. */
    public static String l(String suffix, String prefix, long value) {
        return prefix + value + suffix;
    }
}
