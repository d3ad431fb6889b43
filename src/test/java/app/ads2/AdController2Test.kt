/*
 * Checks that a user who owns the lifetime product sees no ads anywhere. That means no ad views in
 * the window, no preloaded interstitial, an interstitial request that goes straight to its next
 * step, and no app-open dialog after a trip to the background. The purchase is registered with the
 * billing hook before launch, so the app starts as premium, and forgetStore clears the hook after
 * each test.
 */
package app.ads2

import ads.AdLazyHolder
import ads.interstitial.flow.InterstitialAdHelper
import ads.interstitial.flow.InterstitialAdParams
import android.view.View
import android.view.ViewGroup
import androidx.startup.InitializationProvider
import com.android.billingclient.api.BillingTestHook
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.ui.fragments.MainStart
import com.tellarex.ads.control.adstorage.AdsStorage
import dialogs.LoadingAdDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdController2Test {
    @get:Rule
    val rule = AppRule()

    @After
    fun forgetStore() = BillingTestHook.reset()

    /**
     * Walks the view tree depth-first and collects native and banner ad views; it does not search
     * inside an ad view's own children.
     */
    private fun ads(view: View): List<View> = when {
        view is NativeAdView || view is BaseAdView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { ads(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun premiumUserGetsNoAds() {
        // The user owns the lifetime product when the app starts.
        BillingTestHook.registerPurchase("inapp", Purchase(listOf("com.milerio.animal.aimix.lifetime"), "tok-1", 1, 0L, true, false, null))
        // The manifest's start-up provider starts the process lifecycle the app-open ad follows; Robolectric doesn't run it.
        Robolectric.setupContentProvider(InitializationProvider::class.java, RuntimeEnvironment.getApplication().packageName + ".androidx-startup")
        val main = MainStart.launch()
        MainStart.idle(2)
        assertEquals(emptyList<View>(), ads(main.get().window.decorView))
        // Null means nothing was preloaded under that key.
        assertNull(AdsStorage.instance.getPreloadInter("type_inter_evolution"))

        val events = mutableListOf<String>()
        // events records which callbacks fired; the test expects "next" alone, with close never
        // called.
        AdsStorage.instance.showInter(InterstitialAdHelper(main.get(), main.get(), AdLazyHolder.interEvolutionLazy.value as InterstitialAdParams),
            true, { events += "next" }, { events += "close" })
        MainStart.idle(1)
        assertEquals(listOf("next"), events)

        main.pause().stop()
        MainStart.idle(2)
        main.start().resume()
        MainStart.idle(1)
        // After the background round trip, the latest dialog must not be the app-open loading
        // dialog.
        assertFalse(ShadowDialog.getLatestDialog() is LoadingAdDialog)
    }
}
