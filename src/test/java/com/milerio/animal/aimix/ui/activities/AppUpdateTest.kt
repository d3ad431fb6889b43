package com.milerio.animal.aimix.ui.activities

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core2.ScheduleCallback
import app.update.AppUpdateController
import app.worker.TaskDispatcher
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.ui.fragments.MainStart
import org.json.JSONObject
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
import requests.RequestCallback
import requests.RequestParams

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @get:Rule val rule = AppRule()

    @After fun playAgain() { AppUpdateController.managerFactory = { AppUpdateManagerFactory.create(it) } }

    private fun shownDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun anUpdateFromPlayIsOfferedAndItsButtonStartsTheUpdateFlow() {
        lateinit var play: FakeAppUpdateManager
        AppUpdateController.managerFactory = { FakeAppUpdateManager(it).apply { setUpdateAvailable(99) }.also { play = it } }
        val main = MainStart.launch()

        val dialog = shownDialog() as AlertDialog
        assertEquals(main.get().getString(R.string.dialog_update_app_title), shadowOf(dialog).title.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        MainStart.idle(1)
        assertEquals(100, shadowOf(main.get()).lastIntentSenderRequest.requestCode)

        // Play's flexible flow runs; once the download completes the app offers the restart, which installs it.
        play.startUpdateFlowForResult(play.appUpdateInfo.result, AppUpdateType.FLEXIBLE, main.get(), 0)
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        MainStart.idle(1)
        val restart = shownText(main.get().window.decorView, main.get().getString(R.string.ok))!!
        restart.performClick()
        MainStart.idle(1)
        assertTrue(play.isInstallSplashScreenVisible)
    }

    private fun shownText(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shownText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun aServerConfigWithAnotherVersionShowsTheUpdateDialog() {
        AppUpdateController.managerFactory = { FakeAppUpdateManager(it).apply { setUpdateNotAvailable() } }
        val main = MainStart.launch()
        assertEquals(null, shownDialog())

        fun serverSays(json: String) {
            val response = ScheduleCallback(0).apply { payload = JSONObject(json) }
            val request = RequestParams("http://localhost/config").apply { callback = RequestCallback(main.get(), "dev") }
            TaskDispatcher(10, response, request).run()
            MainStart.idle(1)
        }
        // The same version as the app's: no dialog; the settings it carries are kept.
        serverSays("""{"version_name_new":"1.0.38","link_update_app":"market://details?id=x","interval_show_ads":7}""")
        assertEquals(null, shownDialog())
        assertEquals(7, com.bumptech.glide.d_2.L(main.get())!!.getInt("INTERVAL_SHOW_ADS", 0))

        serverSays("""{"version_name_new":"1.0.40","link_update_app":"market://details?id=x","title_update_app":"Version 1.0.40"}""")
        val dialog = shownDialog()!!
        assertEquals("Version 1.0.40", dialog.findViewById<TextView>(R.id.tv_title_update_app).text.toString())
        dialog.findViewById<TextView>(R.id.btn_update_now).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=x", opened.dataString)
        assertTrue(!dialog.isShowing)
    }
}
