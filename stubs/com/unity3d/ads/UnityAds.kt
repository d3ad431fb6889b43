// Stand-ins for the Unity Ads SDK (not served): the SDK's error kinds and its listeners.
package com.unity3d.ads

class UnityAds {
    class UnityAdsLoadError
    class UnityAdsInitializationError
}

interface IUnityAdsInitializationListener

interface IUnityAdsTokenListener {
    fun onUnityAdsTokenReady(token: String?)
}
