/*
 * Turns remote ad settings into static Lazy values and picks native ad layouts by build flavor.
 * The static block gives each field a Lazy made by LazyFactory from a numbered supplier.
 * AdConfigSupplier and AdKeySupplier switch on that number to choose a remote key, then call back
 * into getInt, getBoolean or Presenter.getString. getInt and getBoolean both create the shared
 * Presenter.instance when it is null, so the first value read builds it. The typed getters cast a
 * field's value, and getLayoutRes sends a slot index through selectByFlavor.
 */
package ads;

import com.milerio.animal.aimix.R;
import kotlin.Lazy;
import flavor.BuildFlavor;
import helpers.LazyFactory;
import app.common.Presenter;
import values.ValueSupplier;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdConfig2 {
    public static final AdConfig2 instance = new AdConfig2();
    /**
     * Each of these is fed by the ValueSupplier with the matching number. getIntervalSetting casts
     * lazyValue24 to Number, so that supplier has to produce a number.
     */
    public static final Lazy lazyValue24;
    public static final Lazy lazyValue25;
    public static final Lazy lazyValue26;
    public static final Lazy lazyValue27;
    public static final Lazy lazyValue28;
    public static final Lazy lazyValue29;
    /**
     * From here to intervalShowInterEvolution, all fields except lazyValue20 and lazyValue22 hold
     * what their supplier returns. The waterfall, nativeIn and disableFirst fields hold a Boolean,
     * and the rest hold an Integer. The Lazy type is raw, so every reader casts, and a mismatched
     * cast fails with ClassCastException.
     */
    public static final Lazy nativeIntroType;
    public static final Lazy bannerSeeMoreType;
    public static final Lazy nativeSeeMoreType;
    public static final Lazy waterfallSeeMore;
    public static final Lazy bannerCategoryType;
    public static final Lazy adsCategoryType;
    public static final Lazy nativeCategoryType;
    public static final Lazy waterfallCategory;
    public static final Lazy interSlideVideoType;
    public static final Lazy nativeSlideVideoType;
    public static final Lazy waterfallNativeSlideVideo;
    public static final Lazy lazyValue20;
    public static final Lazy lazyValue22;
    public static final Lazy adsSlideVideoType;
    public static final Lazy nativeOutSlideVideoType;
    public static final Lazy bannerOutSlideVideoType;
    public static final Lazy waterfallAdsSlideVideo;
    public static final Lazy intervalReloadAdsOutSlideVideo;
    public static final Lazy intervalSlideVideo;
    public static final Lazy nativeInSlideVideo;
    public static final Lazy intervalListCollection;
    public static final Lazy nativeInListCollection;
    public static final Lazy interEvolutionType;
    public static final Lazy waterfallInterEvolution;
    public static final Lazy bannerCollectionType;
    public static final Lazy adsCollectionType;
    public static final Lazy nativeCollectionType;
    public static final Lazy waterfallCollection;
    public static final Lazy rewardedDownloadType;
    public static final Lazy waterfallRewardedDownload;
    public static final Lazy adsDownloadType;
    public static final Lazy nativeDownloadType;
    public static final Lazy bannerDownloadType;
    public static final Lazy waterfallDownload;
    public static final Lazy rewardedWallpaperType;
    public static final Lazy waterfallRewardedWallpaper;
    public static final Lazy adsWallpaperType;
    public static final Lazy nativeWallpaperType;
    public static final Lazy interBackupType;
    public static final Lazy nativeBackupType;
    public static final Lazy bannerWallpaperType;
    public static final Lazy waterfallWallpaper;
    public static final Lazy adsHomeType;
    public static final Lazy bannerHomeType;
    public static final Lazy nativeHomeType;
    public static final Lazy waterfallHome;
    public static final Lazy adsEvolutionType;
    public static final Lazy nativeEvolutionType;
    public static final Lazy bannerEvolutionType;
    public static final Lazy waterfallEvolution;
    public static final Lazy adsChooseCharacterType;
    public static final Lazy nativeChooseCharacterType;
    public static final Lazy bannerChooseCharacterType;
    public static final Lazy waterfallChooseCharacter;
    public static final Lazy disableFirstShowInterEvolution;
    public static final Lazy intervalShowInterEvolution;
    public static final Lazy<String> charactersEncrypt;
    public static final Lazy<String> hotCoupleEncrypt;
    public static final Lazy<Boolean> intro1;
    /**
     * These are raw Lazy fields, but AdKeySupplier 18 to 20 return a String, and
     * getLinkImageEncrypt relies on that when it casts.
     */
    public static final Lazy linkServerEncrypt;
    public static final Lazy linkDownloadEncrypt;
    public static final Lazy linkImageEncrypt;

    static {
        // The supplier number alone chooses the remote key, and the two supplier classes number
        // their keys separately. For example, AdConfigSupplier(4) reads type_native_intro, while
        // AdKeySupplier(4) reads type_ads_evolution. Changing a number rebinds the field to
        // another key and can switch its value between Integer and Boolean, which breaks the
        // getters' casts.
        lazyValue20 = LazyFactory.create(new ValueSupplier(20));
        lazyValue22 = LazyFactory.create(new ValueSupplier(22));
        nativeIntroType = LazyFactory.create(new AdConfigSupplier(4));
        adsHomeType = LazyFactory.create(new AdConfigSupplier(16));
        nativeHomeType = LazyFactory.create(new AdConfigSupplier(28));
        bannerHomeType = LazyFactory.create(new AdKeySupplier(10));
        waterfallHome = LazyFactory.create(new AdKeySupplier(21));
        adsChooseCharacterType = LazyFactory.create(new AdKeySupplier(22));
        nativeChooseCharacterType = LazyFactory.create(new AdKeySupplier(23));
        bannerChooseCharacterType = LazyFactory.create(new AdKeySupplier(24));
        // This is the only choose-character field built from AdConfigSupplier: index 1 there reads
        // waterfall_choose_character. The other choose-character fields use AdKeySupplier 22 to
        // 24.
        waterfallChooseCharacter = LazyFactory.create(new AdConfigSupplier(1));
        interEvolutionType = LazyFactory.create(new AdConfigSupplier(12));
        waterfallInterEvolution = LazyFactory.create(new AdConfigSupplier(23));
        adsEvolutionType = LazyFactory.create(new AdKeySupplier(4));
        nativeEvolutionType = LazyFactory.create(new AdKeySupplier(15));
        bannerEvolutionType = LazyFactory.create(new AdKeySupplier(25));
        waterfallEvolution = LazyFactory.create(new AdKeySupplier(26));
        disableFirstShowInterEvolution = LazyFactory.create(new AdKeySupplier(27));
        // AdKeySupplier 28 adds one to the remote value. A remote 2 yields 3, and with no
        // Presenter the default -1 yields 0.
        intervalShowInterEvolution = LazyFactory.create(new AdKeySupplier(28));
        // These two results are not kept.
        LazyFactory.create(new ValueSupplier(21));
        LazyFactory.create(new ValueSupplier(23));
        lazyValue24
                = LazyFactory.create(new ValueSupplier(24));
        lazyValue25 = LazyFactory.create(new ValueSupplier(25));
        lazyValue26 = LazyFactory.create(new ValueSupplier(26));
        lazyValue27 = LazyFactory.create(new ValueSupplier(27));
        lazyValue28 = LazyFactory.create(new ValueSupplier(28));
        lazyValue29 = LazyFactory.create(new ValueSupplier(29));
        bannerSeeMoreType = LazyFactory.create(new AdConfigSupplier(0));
        nativeSeeMoreType = LazyFactory.create(new AdConfigSupplier(2));
        waterfallSeeMore = LazyFactory.create(new AdConfigSupplier(3));
        bannerCategoryType = LazyFactory.create(new AdConfigSupplier(5));
        adsCategoryType = LazyFactory.create(new AdConfigSupplier(6));
        nativeCategoryType = LazyFactory.create(new AdConfigSupplier(7));
        waterfallCategory = LazyFactory.create(new AdConfigSupplier(8));
        interSlideVideoType = LazyFactory.create(new AdConfigSupplier(9));
        nativeSlideVideoType = LazyFactory.create(new AdConfigSupplier(10));
        waterfallNativeSlideVideo = LazyFactory.create(new AdConfigSupplier(11));
        intervalSlideVideo = LazyFactory.create(new AdConfigSupplier(13));
        nativeInSlideVideo = LazyFactory.create(new AdConfigSupplier(14));
        adsSlideVideoType = LazyFactory.create(new AdConfigSupplier(15));
        nativeOutSlideVideoType = LazyFactory.create(new AdConfigSupplier(17));
        bannerOutSlideVideoType = LazyFactory.create(new AdConfigSupplier(18));
        waterfallAdsSlideVideo = LazyFactory.create(new AdConfigSupplier(19));
        // AdConfigSupplier 20 wraps the read in Math.max(0, …), so a remote -5 or the -1 default
        // becomes 0.
        intervalReloadAdsOutSlideVideo = LazyFactory.create(new AdConfigSupplier(20));
        intervalListCollection
                = LazyFactory.create(new AdConfigSupplier(21));
        nativeInListCollection = LazyFactory.create(new AdConfigSupplier(22));
        bannerCollectionType = LazyFactory.create(new AdConfigSupplier(24));
        adsCollectionType = LazyFactory.create(new AdConfigSupplier(25));
        nativeCollectionType = LazyFactory.create(new AdConfigSupplier(26));
        waterfallCollection = LazyFactory.create(new AdConfigSupplier(27));
        // AdConfigSupplier has no case for 29, so it falls into the default branch, which reads
        // type_rewarded_download.
        rewardedDownloadType = LazyFactory.create(new AdConfigSupplier(29));
        waterfallRewardedDownload = LazyFactory.create(new AdKeySupplier(0));
        adsDownloadType = LazyFactory.create(new AdKeySupplier(1));
        nativeDownloadType = LazyFactory.create(new AdKeySupplier(2));
        bannerDownloadType = LazyFactory.create(new AdKeySupplier(3));
        waterfallDownload = LazyFactory.create(new AdKeySupplier(5));
        rewardedWallpaperType = LazyFactory.create(new AdKeySupplier(6));
        waterfallRewardedWallpaper = LazyFactory.create(new AdKeySupplier(7));
        adsWallpaperType = LazyFactory.create(new AdKeySupplier(8));
        nativeWallpaperType = LazyFactory.create(new AdKeySupplier(9));
        bannerWallpaperType = LazyFactory.create(new AdKeySupplier(11));
        waterfallWallpaper = LazyFactory.create(new AdKeySupplier(12));
        interBackupType = LazyFactory.create(new AdKeySupplier(13));
        nativeBackupType = LazyFactory.create(new AdKeySupplier(14));
        // The raw cast lets the untyped supplier fill a Lazy<String>. Branches 16 and 17 return
        // the remote string, or an empty one when Presenter.instance stays null.
        charactersEncrypt = (Lazy) LazyFactory.create(new AdKeySupplier(16));
        hotCoupleEncrypt = (Lazy) LazyFactory.create(new AdKeySupplier(17));
        // The remote intro_1 flag (false when remote config has none).
        intro1 = (Lazy) LazyFactory.create(() -> getBoolean("intro_1"));
        linkServerEncrypt = LazyFactory.create(new AdKeySupplier(18));
        linkDownloadEncrypt = LazyFactory.create(new AdKeySupplier(19));
        linkImageEncrypt = LazyFactory.create(new AdKeySupplier(20));

    }

    /**
     * Creates Presenter.instance if it is absent, then asks it for the key. False comes back only
     * when the instance is still null after that; otherwise the result is whatever
     * Presenter.getBoolean returns.
     */
    public static boolean getBoolean(String str) {
        if (Presenter.instance == null) {
            Presenter.instance = new Presenter(8);
        }
        Presenter instance = Presenter.instance;
        return instance == null ? false : instance.getBoolean(str);
    }

    /**
     * The first argument is returned only when no Presenter exists, because Presenter.getInt never
     * receives it. So the 2 that AdConfigSupplier passes for interval_slide_video does not stand
     * in for a missing remote key once a Presenter is present.
     */
    public static int getInt(int i, String str) {
        if (Presenter.instance == null) {
            Presenter.instance = new Presenter(8);
        }
        Presenter instance = Presenter.instance;
        return instance == null ? i : instance.getInt(str);
    }

    /**
     * Unboxes the Boolean that AdConfigSupplier 23 reads from waterfall_inter_evolution.
     */
    public static boolean isWaterfallInterEvolution() {
        return ((Boolean) waterfallInterEvolution.getValue()).booleanValue();
    }


    public static int getIntervalSetting() {
        return ((Number) lazyValue24.getValue()).intValue();
    }

    /**
     * Returns type_inter_evolution via AdConfigSupplier 12, or -1 when no Presenter exists.
     */
    public static int getInterEvolutionType() {
        return ((Number) interEvolutionType.getValue()).intValue();
    }


    /**
     * Returns type_native_intro via AdConfigSupplier 4, or -1 when no Presenter exists.
     */
    public static int getNativeIntroType() {
        return ((Number) nativeIntroType.getValue()).intValue();
    }

    /**
     * Returns link_image_encrypt from AdKeySupplier 20, or an empty string when no Presenter
     * exists.
     */
    public static String getLinkImageEncrypt() {
        return (String) linkImageEncrypt.getValue();
    }

    /**
     * Returns type_native_evolution via AdKeySupplier 15, or -1 when no Presenter exists.
     */
    public static int getNativeEvolutionType() {
        return ((Number) nativeEvolutionType.getValue()).intValue();
    }


    /**
     * Slots 0 to 5 each have a layout pair, and any other slot returns -1 before the flavor is
     * read. getLayoutRes(3) gives ad_native_4b by default, ad_native_59 under flavor 1 and 0 under
     * flavor 2. So callers see two different non-layout results: -1 for an unknown slot and 0 for
     * flavor 2.
     */
    public static final int getLayoutRes(int i) {
        AdConfig2 adConfig2 = instance;
        if (i == 0) {
            return selectByFlavor(adConfig2, R.layout.ad_native_44, R.layout.ad_native_54);
        }
        if (i == 1) {
            return selectByFlavor(adConfig2, R.layout.ad_native_3f, R.layout.ad_native_4d);
        }
        if (i == 2) {
            return selectByFlavor(adConfig2, R.layout.ad_native_3c, R.layout.ad_native_4e);
        }
        if (i == 3) {
            return selectByFlavor(adConfig2, R.layout.ad_native_4b, R.layout.ad_native_59);
        } else if (i == 4) {
            return selectByFlavor(adConfig2, R.layout.ad_native_3d, R.layout.ad_native_4f);
        } else if (i != 5) {
            return -1;
        } else {
            return selectByFlavor(adConfig2, R.layout.ad_native_47, R.layout.ad_native_57);
        }
    }


    // Flavor 1 picks the second layout, flavor 2 gives 0, any other keeps the first.
    public static int selectByFlavor(AdConfig2 adConfig2, int i, int i2) {
        adConfig2.getClass();
        new AtomicBoolean(false);
        int flavor = BuildFlavor.current;
        if (flavor != 1) {
            if (flavor == 2) {
                return 0;
            }
            return i;
        }
        return i2;
    }

}
