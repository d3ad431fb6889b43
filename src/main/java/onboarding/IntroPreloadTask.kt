/*
 * Walks the intro pages handed to OnboardingFlow and asks AdsStorage to preload a native ad for
 * each page that has an ad layout.
 */
package onboarding

import android.app.Activity
import app.startup.StartupConfigSupplier
import com.tellarex.ads.control.adstorage.AdsStorage

/**
 * Preloads the native ads of the intro pages while the splash runs, each under the tag its page
 * shows ("Intro_native_<index>"). Pages without an ad layout are skipped.
 */
class IntroPreloadTask(private val activity: Activity) {
    suspend operator fun invoke() {
        // Reads the stored intro pages even when the intro is switched off. When no pages were
        // set, nothing is preloaded.
        val pages = OnboardingFlow.introPages?.pages() ?: return
        // Intro_waterfall: the intro ads load through their id waterfall first.
        val waterfall = StartupConfigSupplier(20).invoke() as Boolean
        pages.forEachIndexed { index, item ->
            if (item.layoutId != -1) {
                // The tag uses the page's position, so the page at index 2 loads under
                // Intro_native_2.
                AdsStorage.instance.preloadNative(activity, "Intro_native_$index", item.type, waterfall, item.adIds)
            }
        }
    }
}
