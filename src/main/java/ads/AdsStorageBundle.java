package ads;

import androidx.databinding.ObservableList;
import ads.LoadedAd;
import com.tellarex.ads.control.adstorage.AdsStorage;

/**
 * Holds a storage together with a raw list of entries. Both are kept by reference as given.
 * Registered on the temp native pool: each addition starts the next temp load (up to two).
 */
public final class AdsStorageBundle extends ObservableList.OnListChangedCallback<ObservableList<LoadedAd>> {
    public final AdsStorage storage;
    public final java.util.ArrayList entries;

    public AdsStorageBundle(AdsStorage adsStorage, java.util.ArrayList arr) {
        this.storage = adsStorage;
        this.entries = arr;
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        storage.loadTempNativeAds(entries);
    }

    @Override
    public void onChanged(ObservableList sender) {}

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {}

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {}

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {}

}
