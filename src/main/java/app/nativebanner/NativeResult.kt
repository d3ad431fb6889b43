/*
 * Passed to a helper to choose between a new request and reusing an ad that is already loaded.
 */
package app.nativebanner

import ads.LoadedAd

/**
 * What a native-or-banner helper is asked to do: [NoAd] starts fresh requests, [Loaded] carries
 * a ready (stored or backup) ad to show in place of a new request.
 */
sealed class NativeResult {
    object NoAd : NativeResult()
    class Loaded(val ad: LoadedAd) : NativeResult()
}
