package ads;

import com.tellarex.ads.control.adstorage.AdsStorage;

/**
 * Holds a storage together with a raw list of entries. Both are kept by reference as given.
 */
public final class AdsStorageBundle {
    public final AdsStorage storage;
    public final java.util.ArrayList entries;

    public AdsStorageBundle(AdsStorage adsStorage, java.util.ArrayList arr) {
        this.storage = adsStorage;
        this.entries = arr;
    }

}
