/*
 * Dismissal and show failure do the same three steps, clearing loadedAd before loadAd so the next
 * load starts with no ad held. The isShowing check leaves alone a dialog that was already closed
 * when the ad showed.
 */
package app.ads

import ads.AdError
import ads.AdListener
import dialogs.LoadingAdDialog

/**
 * Listener of the app-open ad shown on return: the loading dialog goes once the ad is on screen or
 * could not be shown; a used ad is dropped and the next one loaded.
 */
class ResumeAdListener(
    private val dialog: LoadingAdDialog,
    private val manager: ResumeAdManager,
) : AdListener() {
    override fun onAdShown() {
        if (dialog.isShowing) dialog.dismiss()
    }

    override fun onAdDismissed() {
        if (dialog.isShowing) dialog.dismiss()
        manager.loadedAd = null
        manager.loadAd()
    }

    override fun onAdFailedToShow(error: AdError?) {
        if (dialog.isShowing) dialog.dismiss()
        manager.loadedAd = null
        manager.loadAd()
    }
}
