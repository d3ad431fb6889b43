package app.nativebanner

import ads.LoadedAd

/**
 * What a native-or-banner helper is asked to do: [Loaded] starts fresh requests, [Failed] carries
 * a ready (stored or backup) ad to show in place of a new request.
 */
sealed class NativeResult {
    object Loaded : NativeResult()
    class Failed(val ad: LoadedAd) : NativeResult()
}
