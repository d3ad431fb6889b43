/*
 * Covers the settings screen, the feedback form and the terms page, each starting from a freshly
 * launched main screen. Every external action is checked by popping the next started activity from
 * the shadow application. Chooser intents are unwrapped with sent to reach the intent they carry.
 * Screen changes are checked through the main NavController's current destination.
 */
package com.milerio.animal.aimix.ui.fragments

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaResourceIds
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.R
import org.junit.Assert.assertArrayEquals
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

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @get:Rule
    val rule = AppRule()

    /**
     * A getter, so the application is read again on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reads the intent a chooser wraps in EXTRA_INTENT; the !! fails the test when there is none.
     */
    @Suppress("DEPRECATION")
    private fun Intent.sent(): Intent = getParcelableExtra(Intent.EXTRA_INTENT)!!

    @Test
    fun settingsButtonsOpenTheirScreensAndIntents() {
        val main = MainStart.launch()
        val nav = MainStart.nav(main)
        MainStart.tap(main, R.id.iv_settings)
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)

        // Rate opens the store page directly (no rate dialog in between).
        MainStart.tap(main, R.id.btn_rate)
        // Each tap queues one start, and nextStartedActivity pops it, so each check sees only the
        // start from the tap just before.
        val rate = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=com.milerio.animal.aimix", rate.dataString)

        MainStart.tap(main, R.id.btn_share)
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.sent().action)
        // The shared text must end with the app's store page address.
        assertTrue(share.sent().getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=com.milerio.animal.aimix"))

        MainStart.tap(main, R.id.btn_more_app)
        val more = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, more.action)
        // The more-apps search is built from the store_name string.
        assertEquals("market://search?q=pub:" + app.getString(R.string.store_name), more.dataString)

        MainStart.tap(main, R.id.btn_policy)
        val policy = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // The policy link opens the policy_url string as it is.
        assertEquals(app.getString(R.string.policy_url), policy.dataString)

        MainStart.tap(main, R.id.btn_premium)
        assertEquals(R.id.premiumFragment, nav.currentDestination?.id)
        // The premium screen's own back button returns to settings.
        MainStart.tap(main, R.id.btn_back)
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)

        MainStart.tap(main, R.id.btn_language)
        assertEquals(R.id.languageFragment, nav.currentDestination?.id)
        // System back also returns from the language screen, once idle has let the pop finish.
        main.get().onBackPressedDispatcher.onBackPressed()
        MainStart.idle(1)
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)

        MainStart.tap(main, R.id.btn_back)
        // Back from settings goes to home, which shows settings sits directly on top of it.
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    @Test
    fun feedbackSendsTheChosenReasonByEmailAndNothingWithoutOne() {
        val main = MainStart.launch()
        val nav = MainStart.nav(main)
        // Navigates directly rather than by tapping, then idles one second so the form is shown.
        nav.navigate(R.id.feedBackFragment)
        MainStart.idle(1)

        // Nothing chosen: submit sends nothing and the screen stays.
        MainStart.tap(main, R.id.tv_submit)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(R.id.feedBackFragment, nav.currentDestination?.id)

        val list = main.get().findViewById<RecyclerView>(R.id.rv_list_feedback)
        // The list has one row per entry of MediaResourceIds.resourceIds.
        assertEquals(MediaResourceIds.resourceIds.size, list.adapter!!.itemCount)
        val submit = main.get().findViewById<TextView>(R.id.tv_submit)
        assertFalse(submit.isEnabled)
        // Picks the second laid-out row, which matches resourceIds[1] below because the list is
        // unscrolled.
        list.getChildAt(1).performClick()
        MainStart.idle(1)
        assertTrue(submit.isEnabled)

        MainStart.tap(main, R.id.tv_submit)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail's subject is the picked reason, and its text is the reason, a space and
        // text_feedback. After sending, the screen returns home.
        val mail = chooser.sent()
        val reason = app.getString(MediaResourceIds.resourceIds[1])
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("feedback@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(reason, mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("$reason " + app.getString(R.string.text_feedback), mail.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    @Test
    fun termsFromPremiumShowThePrivacyPolicyText() {
        val main = MainStart.launch()
        val nav = MainStart.nav(main)
        MainStart.tap(main, R.id.iv_settings)
        MainStart.tap(main, R.id.btn_premium)
        MainStart.tap(main, R.id.btn_terms)
        assertEquals(R.id.termsFragment, nav.currentDestination?.id)
        // Reads the raw policy in full; use closes the reader even if reading throws.
        val policy = app.resources.openRawResource(R.raw.privacy_policy).bufferedReader().use { it.readText() }
        // Guards against the file and the label both being empty, which would make the comparison
        // pass with nothing shown.
        assertTrue(policy.isNotBlank())
        assertEquals(policy, main.get().findViewById<TextView>(R.id.title_bar_text).text.toString())
        // The title bar's back returns to the premium screen the terms came from.
        MainStart.tap(main, R.id.title_bar_back)
        assertEquals(R.id.premiumFragment, nav.currentDestination?.id)
    }
}
