/*
 * Idle, Loading, Error and Hidden carry nothing and are singletons; only Primary and Secondary
 * hold the ad to show.
 */
package app.nativebanner

import ads.LoadedAd

/** States of a native-or-banner slot: the native goes on top ([Primary]), the banner at the bottom ([Secondary]). */
sealed class NativeState {
    object Idle : NativeState()
    object Loading : NativeState()
    object Error : NativeState()
    object Hidden : NativeState()
    class Primary(val ad: LoadedAd) : NativeState()
    class Secondary(val ad: LoadedAd) : NativeState()
}
