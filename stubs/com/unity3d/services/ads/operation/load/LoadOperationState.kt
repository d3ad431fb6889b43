// Stand-in for a Unity Ads load operation (not served): no load runs, so there is nothing to report.
package com.unity3d.services.ads.operation.load

import com.unity3d.ads.UnityAds

class LoadOperationState { companion object { fun b(state: LoadOperationState?, error: UnityAds.UnityAdsLoadError?, message: String?) {} } }
