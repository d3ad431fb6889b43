/*
 * Gives Java callers the AdsStorage that AdsStorage.Companion.getInstance returns.
 */
package ads;

import com.tellarex.ads.control.adstorage.AdsStorage;

public final class AdsStorageHolder {
    public static AdsStorage getAdsStorage() {
        return AdsStorage.Companion.getInstance();
    }
}
