// Stand-in for IronSource's native ad adapter (not served): loads nothing.
package com.ironsource.adapters.ironsource.nativeAd

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import org.json.JSONObject

class IronSourceNativeAdAdapter {
    companion object { fun a(adapter: IronSourceNativeAdAdapter?, config: JSONObject?, listener: NativeAdSmashListener?, serverData: String?) {} }
}
