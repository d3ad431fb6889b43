/*
 * Wraps one loaded ad in an AdLoadedState and emits it on the helper's state flow.
 */
package app.nativebanner

import ads.LoadedAd

class EmitAdLoadedCoroutine constructor(
    private val helper: NativeBannerAdHelper,
    private val ad: LoadedAd
) {

        suspend fun invokeSuspend() {
            helper.stateFlow.emit(
                AdLoadedState(
                    ad = ad
                )
            )
        }

}
