/*
 * Turns a slot id into the config object its screen asks for: an interstitial parameter set, a
 * rewarded waterfall config, a native-or-banner config, or null. Every remote value is a Lazy that
 * is unwrapped when invoke runs, so each call builds a new object from the values current at that
 * moment. ids maps a slot to its ad unit list. int and bool unwrap the lazies with casts that
 * throw if a value is null or of another type.
 */
package values

import ads.AdConfig2
import ads.AdUnits
import ads.interstitial.flow.InterstitialAdParams
import app.nativebanner.BannerConfig
import app.rewarded.WaterfallConfig
import callbacks.VoidCallback

/**
 * Builds the ad settings of one screen slot, picked by [id], from the remote ad types and waterfall
 * flags (AdConfig2) and the ad unit lists (AdUnits). Ids 16 and 7 are interstitial slots, 11 and
 * 13 rewarded slots, the others native-or-banner slots (18 choose character and 19 wallpaper are
 * AdLazyHolder's). The ids 20 to 29 of AdConfig2 are read by no screen and give null.
 */
class ValueSupplier(private val id: Int) : VoidCallback {

    /**
     * Several ids share one placement: 2, 3 and 15 all build the SeeMore config. Each of them
     * still gets its own unit list, because ids(id) is keyed by the slot id, not by the placement.
     */
    override fun invoke(): Any? = when (id) {
        2, 3, 15 -> nativeOrBanner("SeeMore", AdConfig2.nativeSeeMoreType, AdConfig2.nativeSeeMoreType, AdConfig2.bannerSeeMoreType, AdConfig2.waterfallSeeMore, 0)
        // Intro passes nativeIntroType as mode, native type and banner type alike, and takes the
        // SeeMore waterfall flag.
        4 -> nativeOrBanner("Intro", AdConfig2.nativeIntroType, AdConfig2.nativeIntroType, AdConfig2.nativeIntroType, AdConfig2.waterfallSeeMore, 1)
        5, 6, 8 -> nativeOrBanner("Category", AdConfig2.adsCategoryType, AdConfig2.nativeCategoryType, AdConfig2.bannerCategoryType, AdConfig2.waterfallCategory, 2)
        7 -> interstitial(AdConfig2.interSlideVideoType, AdConfig2.waterfallAdsSlideVideo)
        9 -> nativeOrBanner("SlideVideo", AdConfig2.adsSlideVideoType, AdConfig2.nativeOutSlideVideoType, AdConfig2.bannerOutSlideVideoType, AdConfig2.waterfallAdsSlideVideo, 3)
        10 -> nativeOrBanner("Collection", AdConfig2.adsCollectionType, AdConfig2.nativeCollectionType, AdConfig2.bannerCollectionType, AdConfig2.waterfallCollection, 4)
        // Rewarded slots pass the type, the slot's own unit list and the waterfall flag; for
        // example, id 11 reads rewardedDownloadType and adUnitSet11.
        11 -> WaterfallConfig(int(AdConfig2.rewardedDownloadType), ids(id), bool(AdConfig2.waterfallRewardedDownload))
        12 -> nativeOrBanner("Download", AdConfig2.adsDownloadType, AdConfig2.nativeDownloadType, AdConfig2.bannerDownloadType, AdConfig2.waterfallDownload, 5)
        13 -> WaterfallConfig(int(AdConfig2.rewardedWallpaperType), ids(id), bool(AdConfig2.waterfallRewardedWallpaper))
        // Like Intro, id 14 uses one type for all three type arguments, and it shares layout index
        // 3 with SlideVideo.
        14 -> nativeOrBanner("NativeSlideVideo", AdConfig2.nativeSlideVideoType, AdConfig2.nativeSlideVideoType, AdConfig2.nativeSlideVideoType, AdConfig2.waterfallNativeSlideVideo, 3)
        16 -> interstitial(AdConfig2.interEvolutionType, AdConfig2.waterfallInterEvolution)
        17 -> nativeOrBanner("Result", AdConfig2.adsEvolutionType, AdConfig2.nativeEvolutionType, AdConfig2.bannerEvolutionType, AdConfig2.waterfallEvolution, 0)
        18 -> nativeOrBanner("ChooseCharacter", AdConfig2.adsChooseCharacterType, AdConfig2.nativeChooseCharacterType, AdConfig2.bannerChooseCharacterType, AdConfig2.waterfallChooseCharacter, 0)
        19 -> nativeOrBanner("Wallpaper", AdConfig2.adsWallpaperType, AdConfig2.nativeWallpaperType, AdConfig2.bannerWallpaperType, AdConfig2.waterfallWallpaper, 5)
        else -> null
    }

    /** The ad unit list of the same index (18 and 19 take the lists 27 and 28, which no other slot reads). */
    @Suppress("UNCHECKED_CAST")
    private fun ids(index: Int): List<String> = when (index) {
        2 -> AdUnits.adUnitSet2; 3 -> AdUnits.adUnitSet3; 4 -> AdUnits.adUnitSet4; 5 -> AdUnits.adUnitSet5
        6 -> AdUnits.adUnitSet6; 7 -> AdUnits.adUnitSet7; 8 -> AdUnits.adUnitSet8; 9 -> AdUnits.adUnitSet9
        10 -> AdUnits.adUnitSet10; 11 -> AdUnits.adUnitSet11; 12 -> AdUnits.adUnitSet12; 13 -> AdUnits.adUnitSet13
        14 -> AdUnits.adUnitSet14; 15 -> AdUnits.adUnitSet15; 16 -> AdUnits.adUnitSet16
        18 -> AdUnits.adUnitSet27; 19 -> AdUnits.adUnitSet28
        else -> AdUnits.adUnitSet17
    }.value as List<String>

    /**
     * Any Number subtype is accepted, so a Long 2 or a Double 2.0 both give 2; a null or a
     * non-number throws.
     */
    private fun int(value: Lazy<*>): Int = (value.value as Number).toInt()
    /**
     * There is no default: a null or non-Boolean value throws ClassCastException or
     * NullPointerException.
     */
    private fun bool(value: Lazy<*>): Boolean = value.value as Boolean

    /**
     * The first unit list is the slot's own and the second is always a mutable copy of
     * adUnitSet12. The leading flag is always false and the tag is always "Interstitial".
     */
    private fun interstitial(type: Lazy<*>, waterfall: Lazy<*>) =
        InterstitialAdParams(false, bool(waterfall), ids(id), ids(12).toMutableList(), int(type), "Interstitial")

    /**
     * The slot's unit list goes into both list positions of BannerConfig. layout is an index
     * handed to AdConfig2.getLayoutRes, whose result is the last argument; for example, id 10
     * passes 4.
     */
    private fun nativeOrBanner(placement: String, mode: Lazy<*>, nativeType: Lazy<*>, bannerType: Lazy<*>, waterfall: Lazy<*>, layout: Int) =
        BannerConfig(placement, int(mode), int(nativeType), int(bannerType), ids(id), ids(id), bool(waterfall), AdConfig2.getLayoutRes(layout))
}
