// Stand-ins for LevelPlay's native ads (not served): the ad data and the native ad; nothing is bound.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

class AdapterNativeAdData

class LevelPlayNativeAd {
    companion object { fun b(ad: LevelPlayNativeAd?, data: AdapterNativeAdData?, binder: AdapterNativeAdViewBinder?, info: AdInfo?) {} }
}
