/*
 * Both end paths clear loadedAd before invoking the caller, so the caller already sees no ad held.
 * A shown ad alone does not call back, since onAdShown is not overridden.
 */
package app.ads

import ads.AdError
import ads.AdListener
import callbacks.VoidCallback

/**
 * Listener of an app-open show started by ResumeAdManager.showAdThen: once the ad is gone
 * (dismissed, or it could not be shown) the used ad is dropped and the caller goes on.
 */
class ShowCallback(
    private val onDismissed: VoidCallback,
    private val kind: Int,
    private val manager: ResumeAdManager,
) : AdListener() {
    override fun onAdDismissed() {
        manager.loadedAd = null
        onDismissed.invoke()
    }

    override fun onAdFailedToShow(error: AdError?) {
        manager.loadedAd = null
        onDismissed.invoke()
    }
}
