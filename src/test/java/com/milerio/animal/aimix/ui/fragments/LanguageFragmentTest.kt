/*
 * Opens the language screen from settings and picks a row twice. Picking the language already set
 * returns to settings. Picking a different one saves it in Pref, applies it to the activity's
 * locale, and reopens home with settings gone from the back stack. pick checks that Done stays
 * disabled until a row is chosen, then taps Done.
 */
package com.milerio.animal.aimix.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.R
import com.tellarex.ads.control.utils.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: the list shows below its native ad
class LanguageFragmentTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun fromSettingsTheSameLanguageGoesBackAChangedOneIsSavedAppliedAndHomeReopens() {
        val main = MainStart.launch()
        val nav = MainStart.nav(main)
        MainStart.tap(main, R.id.iv_settings)
        MainStart.tap(main, R.id.btn_language)
        assertEquals(R.id.languageFragment, nav.currentDestination?.id)

        fun pick(row: Int) {
            val done = main.get().findViewById<android.view.View>(R.id.language_fragment_done)
            assertFalse("done waits for a pick", done.isEnabled)
            val list = main.get().findViewById<RecyclerView>(R.id.language_fragment_list)
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
            // row must be on screen in the phone-sized configuration.
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            MainStart.idle(1)
            assertTrue(done.isEnabled)
            MainStart.tap(main, R.id.language_fragment_done)
        }

        // The language the app already has: back to settings.
        pick(0)
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)

        MainStart.tap(main, R.id.btn_language)
        pick(3)
        // Row 3 must yield de both in the saved preference and as the activity's first locale.
        assertEquals("de", Pref.getString("language", ""))
        assertEquals("de", main.get().resources.configuration.locales[0].language)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        // Home must be the only entry left, with settings no longer below it.
        assertEquals("settings left the back stack", null, nav.previousBackStackEntry)
    }
}
