package com.milerio.animal.aimix.ui.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.ui.activities.MainActivity
import com.milerio.animal.aimix.ui.customs.ProgressDownloadView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DownloadFragmentTest {
    @get:Rule
    val rule = AppRule()

    /**
     * The destination is asserted before the cast, so a wrong screen fails on the assert and not
     * on a ClassCastException.
     */
    private fun toDownload(): Pair<ActivityController<MainActivity>, DownloadFragment> {
        val main = MainStart.launch()
        val nav = FusionRoute.toResult(main)
        FusionRoute.tap(main, R.id.btn_download)
        assertEquals(R.id.downloadFragment, nav.currentDestination?.id)
        return main to FusionRoute.current(main) as DownloadFragment
    }

    /** Taps the main button: a non-premium user watches the rewarded ad, then grants the storage permission. */
    private fun unlockAndGrant(main: ActivityController<MainActivity>) {
        FusionRoute.tap(main, R.id.btn_download_main)
        val asked = shadowOf(main.get()).lastRequestedPermission
        // Exactly one permission, READ_MEDIA_VIDEO, must have been asked for.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_VIDEO), asked.requestedPermissions.toList())
        // Granting on the shadow first makes the app's later permission checks pass; Robolectric
        // does not call the result callback, so the next line sends it by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // IntArray(1) holds a single 0, which is PERMISSION_GRANTED, one entry for the one
        // permission asked.
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(1))
    }

    @Test
    fun rewardedAdAndPermissionThenTheVideoDownloadsAndShares() {
        val (main, download) = toDownload()
        val title = main.get().findViewById<TextView>(R.id.btn_download)
        assertEquals(main.get().getString(R.string.download_desc), title.text)
        unlockAndGrant(main)
        // savedUri stays Uri.EMPTY until the file is saved, so any other value means the download
        // finished.
        MainStart.waitFor("the download") { download.savedUri != Uri.EMPTY }
        assertEquals(1f, main.get().findViewById<ProgressDownloadView>(R.id.progress_download).progress)
        assertEquals(main.get().getString(R.string.success_save), title.text)

        // After a save, the same main button shares the file instead of downloading it.
        FusionRoute.tap(main, R.id.btn_download_main)
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        assertEquals(download.savedUri, sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun theAdIconsInterstitialUnlocksTheDownloadAtOnce() {
        val (main, download) = toDownload()
        FusionRoute.tap(main, R.id.btn_premium)
        assertEquals(2, download.buttonState) // the next tap downloads without the rewarded ad
    }

    @Test
    fun aFailedDownloadSaysSoAndOffersTheDownloadAgain() {
        val (main, download) = toDownload()
        // Stops the rule's media server with no delay so the download cannot complete; ?. skips
        // this when the rule has no server.
        rule.server?.stop(0)
        unlockAndGrant(main)
        val message = main.get().findViewById<TextView>(R.id.tv_download_one)
        MainStart.waitFor("the failure shown") { message.text == main.get().getString(R.string.string_text_download_one) }
        assertEquals(Uri.EMPTY, download.savedUri)
        assertEquals(2, download.buttonState) // the next tap downloads again (no second ad)
        // The main button stays enabled so the user can try again.
        assertTrue(main.get().findViewById<android.view.View>(R.id.btn_download_main).isEnabled)
    }
}
