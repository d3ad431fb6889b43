/*
 * Checks that the app-open ad's loading dialog appears when the main activity comes back from the
 * background, and that it stays away while the premium screen is the current destination.
 * startUpProvider must run before launch so the process lifecycle is tracked. returnToApp then
 * takes the activity through pause, stop, start and resume, with idling in between.
 */
package app.ads

import androidx.startup.InitializationProvider
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.ui.activities.MainActivity
import com.milerio.animal.aimix.ui.fragments.MainStart
import dialogs.LoadingAdDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ResumeAdManagerTest {
    @get:Rule
    val rule = AppRule()

    /** The manifest's start-up provider starts the process lifecycle the app-open ad follows; Robolectric doesn't run it. */
    private fun startUpProvider() = Robolectric.setupContentProvider(InitializationProvider::class.java,
        RuntimeEnvironment.getApplication().packageName + ".androidx-startup")

    /**
     * The idle between stop and start lets queued work run while the app is in the background; the
     * idle after resume lets the return itself be handled.
     */
    private fun returnToApp(main: ActivityController<MainActivity>) {
        main.pause().stop()
        MainStart.idle(2)
        main.start().resume()
        MainStart.idle(0)
    }

    @Test
    fun appOpenAdShowsWhenTheUserComesBackButNotOnThePremiumScreen() {
        startUpProvider()
        val main = MainStart.launch()
        returnToApp(main)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoadingAdDialog && dialog.isShowing)
        // Idling again lets the dialog close by itself, so no tap is needed.
        MainStart.idle(1)
        assertFalse(dialog.isShowing)

        // The premium screen keeps the app-open ad away while it is open.
        MainStart.tap(main, R.id.iv_settings)
        MainStart.tap(main, R.id.btn_premium)
        assertEquals(R.id.premiumFragment, MainStart.nav(main).currentDestination?.id)
        returnToApp(main)
        // With ?. and == true, the check passes both when no dialog exists and when the latest one
        // is hidden.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
