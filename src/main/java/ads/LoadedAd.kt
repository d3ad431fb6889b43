package ads

import com.applovin.mediation.nativeAds.MaxNativeAdLoader

/**
 * A loaded ad of any network and format: [ad] is the SDK's ad object, [loader] the MAX native
 * loader that renders it (null for every other kind).
 */
class LoadedAd(val ad: Any?, val loader: MaxNativeAdLoader? = null)
