/*
 * Turns one ad request result into slot state for NativeBannerAdHelper. In native mode, a NoAd
 * result marks loading as started, shows Loading where the mode's slot is empty, and starts the
 * loads that mode uses. A Loaded result stores the ad in the mode's slot and emits Primary for the
 * top slot or Secondary for the bottom one. Outside native mode, every result ends in
 * NativeState.Error after the listeners are told. The helper runs one instance per requested
 * value, each in its own lifecycle coroutine.
 */
package app.nativebanner

import android.util.Log
import ads.AdErrorNotifier
import java.util.concurrent.atomic.AtomicBoolean

class NativeAdRequestCoroutine constructor(
    private val helper: NativeBannerAdHelper,
    private val result: Any
) {

    suspend fun invokeSuspend() {
        val config = helper.config
        val isLoading: AtomicBoolean = helper.isLoading
        val stateFlow = helper.stateFlow
        if (helper.isNativeMode()) {
            when (result) {
                is NativeResult.NoAd -> {
                    // Sets the flag only if it was clear. The helper's kind 0 and kind 2 listeners
                    // act on results only while it is set, so once resetAds clears it they drop
                    // late results.
                    isLoading.compareAndSet(false, true)
                    // Modes 0 and 2 fill the top slot from a native load, and modes 1 and 3 fill
                    // the bottom slot from a banner load. Modes 2 and 3 also start loadCachedAd,
                    // and any other mode starts nothing.
                    when (config.mode) {
                        2 ->
                        {
                            Log.d(
                                "NativeBannerAdHelper", "Request ads"
                            )
                            // Loading turns on the shimmer, so it is skipped when the slot already
                            // holds an ad. A refresh then keeps the current ad on screen until the
                            // new one arrives.
                            if (helper.primaryAd == null) {
                                stateFlow.emit(
                                    NativeState.Loading
                                )
                            }
                            NativeBannerAdHelper.loadBanner(helper)
                            helper.loadCachedAd()
                        }

                        1 -> {
                            if (helper.secondaryAd == null) {
                                stateFlow.emit(
                                    NativeState.Loading
                                )
                            }
                            helper.loadFirstAd()
                        }

                        0 -> {
                            if (helper.primaryAd == null) {
                                stateFlow.emit(
                                    NativeState.Loading
                                )
                            }
                            NativeBannerAdHelper.loadBanner(helper)
                        }

                        3 -> {
                            if (helper.secondaryAd == null) {
                                stateFlow.emit(
                                    NativeState.Loading
                                )
                            }
                            helper.loadFirstAd()
                            helper.loadCachedAd()
                        }
                    }
                }

                is NativeResult.Loaded -> {
                    isLoading.compareAndSet(false, true)
                    // Uses the same slot split as NoAd. The ad is stored before its state is
                    // emitted, so a later NoAd in the same mode skips Loading.
                    when (config.mode) {
                        2 -> {
                            helper.primaryAd = result.ad
                            stateFlow.emit(
                                NativeState.Primary(
                                    ad = result.ad
                                )
                            )
                            helper.loadCachedAd()
                        }

                        3 -> {
                            helper.secondaryAd = result.ad
                            stateFlow.emit(
                                NativeState.Secondary(
                                    ad = result.ad
                                )
                            )
                            helper.loadCachedAd()
                        }

                        1 -> {
                            helper.secondaryAd = result.ad
                            stateFlow.emit(
                                NativeState.Secondary(
                                    ad = result.ad
                                )
                            )
                        }

                        0 -> {
                            helper.primaryAd = result.ad
                            stateFlow.emit(
                                NativeState.Primary(
                                    ad = result.ad
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // Clears both stored ads and the loading flag only when isAdReady() is false and
            // neither slot holds an ad.
            if ((!helper.isAdReady() && helper.primaryAd == null && helper.secondaryAd == null)) {
                helper.resetAds()
            }
            // A NoAd result means the request could not start, so it is reported as a request
            // failure. A Loaded result carries an ad that cannot be shown, so it is reported as a
            // show failure.
            if (result is NativeResult.NoAd) {
                helper.listeners.forEach {
                    AdErrorNotifier.notifyRequestFailed("Can't request ads", it)
                }
                stateFlow.emit(
                    NativeState.Error
                )
            }
            if (result is NativeResult.Loaded) {
                helper.listeners.forEach {
                    AdErrorNotifier.notifyShowFailure("Can't show ads", it)
                }
                stateFlow.emit(
                    NativeState.Error
                )
            }
        }


    }
}
