/*
 * Drives the app's update prompt in three ways: Play reports an update, the server config names
 * the app's own version, and the config names another version. Each test replaces
 * AppUpdateController.managerFactory before MainStart.launch, so the controller builds its manager
 * from the test's factory when the main screen starts. The @After hook puts back the real factory,
 * so later tests in the same process do not inherit the FakeAppUpdateManager. Dialogs are found
 * through Robolectric's ShadowDialog, and started intents are read from the activity or
 * application shadow.
 */
package com.milerio.animal.aimix.ui.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.update.AppUpdateController
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.MediaServer
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.ui.fragments.MainStart
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @get:Rule val rule = AppRule()

    /**
     * Runs after every test, pass or fail, because managerFactory is shared static state that
     * outlives a single test.
     */
    @After fun playAgain() { AppUpdateController.managerFactory = { AppUpdateManagerFactory.create(it) } }

    /**
     * Only the latest dialog counts, and only while it is showing, so a dismissed dialog reads as
     * null.
     */
    private fun shownDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun anUpdateFromPlayIsOfferedAndItsButtonStartsTheUpdateFlow() {
        lateinit var play: FakeAppUpdateManager
        // The factory keeps the manager it builds in play, so the test can later drive Play's
        // download states on that same instance.
        AppUpdateController.managerFactory = { FakeAppUpdateManager(it).apply { setUpdateAvailable(99) }.also { play = it } }
        val main = MainStart.launch()

        // The !! fails the test at once if launching showed no dialog.
        val dialog = shownDialog()!!
        dialog.findViewById<TextView>(R.id.btn_update_now).performClick()
        assertTrue(!dialog.isShowing)
        MainStart.idle(1)
        // The update button must have handed off to Play's flow, which Robolectric records as the
        // activity's last IntentSender request, and the request code must be the one the app uses.
        assertEquals(100, shadowOf(main.get()).lastIntentSenderRequest.requestCode)

        // Play's flexible flow runs; once the download completes the app offers the restart, which installs it.
        play.startUpdateFlowForResult(play.appUpdateInfo.result, AppUpdateType.FLEXIBLE, main.get(), 0)
        // The fake moves through Play's states in order: accepted, downloading, downloaded.
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        MainStart.idle(1)
        // The restart offer is looked up by its OK text in the activity's own view tree rather
        // than through ShadowDialog.
        val restart = shownText(main.get().window.decorView, main.get().getString(R.string.ok))!!
        restart.performClick()
        MainStart.idle(1)
        // The fake shows the install splash only once the app has asked it to complete the update,
        // so this is how the restart button's effect is seen.
        assertTrue(play.isInstallSplashScreenVisible)
    }

    /**
     * Depth-first search that skips every subtree not shown and returns the first TextView whose
     * text equals the given string exactly, or null when none matches.
     */
    private fun shownText(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shownText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theServerConfigOfThisVersionShowsNoDialogAndKeepsItsSettings() {
        AppUpdateController.managerFactory = { FakeAppUpdateManager(it).apply { setUpdateNotAvailable() } }
        // Play reports no update, so only the server config could show a dialog; interval_show_ads
        // must still be saved, and the last line reads the 7 back from the default shared
        // preferences.
        MediaServer.config = """{"version_name_new":"1.0.38","link_update_app":"market://details?id=x","interval_show_ads":7}"""
        val main = MainStart.launch()
        assertEquals(null, shownDialog())
        assertEquals(7, androidx.preference.PreferenceManager.getDefaultSharedPreferences(main.get())!!.getInt("INTERVAL_SHOW_ADS", 0))
    }

    @Test
    fun aServerConfigWithAnotherVersionShowsTheUpdateDialog() {
        AppUpdateController.managerFactory = { FakeAppUpdateManager(it).apply { setUpdateNotAvailable() } }
        // Reads the stub config relative to the working directory and changes only the version and
        // the title text, so the dialog's title must show the new name.
        MediaServer.config = File("stubs/server/config.json").readText()
            .replace("\"1.0.38\"", "\"1.0.40\"").replace("\"Update available\"", "\"Version 1.0.40\"")
        MainStart.launch()

        val dialog = shownDialog()!!
        assertEquals("Version 1.0.40", dialog.findViewById<TextView>(R.id.tv_title_update_app).text.toString())
        dialog.findViewById<TextView>(R.id.btn_update_now).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The opened link carries the app's package id as it appears in the store URI.
        assertEquals("market://details?id=com.milerio.animal.aimix", opened.dataString)
        assertTrue(!dialog.isShowing)
    }
}
