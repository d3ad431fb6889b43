// Stand-in for AppLovin MAX (not served): the ad placer of native ads in lists.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    /** Drops the ads of the given positions (obfuscated name); the stand-in places no ads. */
    public static void b(MaxAdPlacer placer, int position, Collection<?> positions) {}
}
