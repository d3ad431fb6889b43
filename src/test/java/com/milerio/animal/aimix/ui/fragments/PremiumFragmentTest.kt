/*
 * Checks the premium screen against a scripted store. Products and purchases are registered
 * through BillingTestHook before or during the run, and the screen is reached from settings. The
 * test checks the price labels, then restore and buy, first with nothing owned and then with the
 * lifetime product owned. Success shows as the stored ad-free preference, a restart intent to the
 * splash, and the restore toast.
 */
package com.milerio.animal.aimix.ui.fragments

import android.widget.TextView
import com.android.billingclient.api.BillingTestHook
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.Purchase
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.ui.activities.SplashActivity
import com.tellarex.ads.control.utils.Pref
import com.tellarex.ads.control.utils.PrefKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumFragmentTest {
    @get:Rule
    val rule = AppRule()

    /**
     * Runs after every test, passing or failing, so the hook's registrations are reset.
     */
    @After
    fun forgetStore() = BillingTestHook.reset()

    /**
     * Builds a subscription product whose id also fills its third argument, with one offer named
     * plan, token "token-<id>" and the given pricing phases in order.
     */
    private fun subs(id: String, vararg phases: PricingPhase) = ProductDetails(id, "subs", id, null,
        listOf(ProductDetails.SubscriptionOfferDetails("plan", "token-$id", ProductDetails.PricingPhases(phases.toList()))))

    @Test
    fun plansShowStorePricesAndOnlyARegisteredPurchaseMakesThePremiumUser() {
        val app = RuntimeEnvironment.getApplication()
        // The store knows the three plans the app asks for (remote-config defaults); the monthly one has an offer.
        BillingTestHook.registerProduct(subs("com.milerio.animal.aimix.weekly", PricingPhase("$2.99", 2_990_000, "USD", "P1W", 0, 1)))
        // The monthly plan has two phases. The expected labels show the first, $1.50, as the
        // current price and the second, shown as $5, as the old price and in the trial text.
        BillingTestHook.registerProduct(subs("com.milerio.animal.aimix.monthly",
            PricingPhase("$1.50", 1_500_000, "USD", "P1M", 2, 2), PricingPhase("$5.00", 5_000_000, "USD", "P1M", 0, 1)))
        // The lifetime product is a one-time purchase of 19_990_000 micros, which is $19.99 at one
        // million micros per unit.
        BillingTestHook.registerProduct(ProductDetails("com.milerio.animal.aimix.lifetime", "inapp", "Lifetime",
            ProductDetails.OneTimePurchaseOfferDetails("$19.99", "USD", 19_990_000), null))

        val main = MainStart.launch()
        val nav = MainStart.nav(main)
        MainStart.tap(main, R.id.iv_settings)
        MainStart.tap(main, R.id.btn_premium)
        assertEquals(R.id.premiumFragment, nav.currentDestination?.id)
        // Reads a label from the activity; it throws if the id is not in the current layout.
        fun text(id: Int) = main.get().findViewById<TextView>(id).text.toString()
        assertEquals("$2.99", text(R.id.tv_price_weekly))
        assertEquals("$1.50", text(R.id.tv_price_monthly))
        // The old price is expected without its trailing ".00".
        assertEquals("$5", text(R.id.tv_price_monthly_old))
        assertEquals("2 months off, then $5 / month", text(R.id.tv_trial_monthly))
        assertEquals("$19.99", text(R.id.tv_price_lifetime))

        // Restore with nothing bought; buying the weekly plan with the unpaid store completes nothing.
        MainStart.tap(main, R.id.btn_restore)
        assertEquals(app.getString(R.string.premium_restore_none), ShadowToast.getTextOfLatestToast())
        // Three seconds let the purchase flow run to its end. With no registered purchase, the
        // flag stays false, nothing is started and the screen stays on premium.
        MainStart.tap(main, R.id.btn_buy, 3)
        assertFalse(Pref.getBoolean(PrefKey.ADS_DISABLE_PKEY, false))
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(R.id.premiumFragment, nav.currentDestination?.id)

        // The user owns the lifetime product: picking it and buying completes, stores the ad-free flag and
        // restarts the app through the splash.
        BillingTestHook.registerPurchase("inapp", Purchase(listOf("com.milerio.animal.aimix.lifetime"), "tok-1", 1, 0L, false, false, null))
        // Lifetime is picked first, so the following buy refers to it rather than the weekly
        // default.
        MainStart.tap(main, R.id.btn_lifetime)
        MainStart.tap(main, R.id.btn_buy, 3)
        assertTrue(Pref.getBoolean(PrefKey.ADS_DISABLE_PKEY, false))
        // Completing the purchase queues exactly the splash restart, tagged with the from extra.
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        assertEquals("From Premium", restart.getStringExtra("from"))
        // Restore now finds the owned purchase and reports success.
        MainStart.tap(main, R.id.btn_restore)
        assertEquals(app.getString(R.string.premium_restore_done), ShadowToast.getTextOfLatestToast())
    }
}
