/*
 * Holds the state and helpers shared by the onboarding pages. Two top-level vars keep flags that
 * outlive any single page. PageTicker posts a delayed move to the next page on the main thread.
 * The NavController and Fragment extensions decide where a page goes next: either to another page
 * through the IntroFragment destination, or out of onboarding to the app's next screen.
 */
package intro

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.facebook.appevents.j_2
import com.tellarex.umaxfoa.R
import com.tellarex.umaxfoa.models.IntroItem
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** True until the user leaves the onboarding pages from the last one. */
var firstLaunch = true

/** The network state the last page saw when its button was tapped. */
var isInternetEnabled = false

/** The index of the first onboarding page. */
const val firstIndex = 0

/**
 * Moves an onboarding page on by itself: delayMs after start() it calls onTick with the next page
 * index, wrapping to the first page after the last one. cancel() stops a pending tick.
 */
class PageTicker(private val index: Int, private val delayMs: Long, private val onTick: (Int) -> Unit) {
    /**
     * The handler posts to the main looper, so onTick always runs on the main thread, whichever
     * thread calls start.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tick = Runnable {
        // The page count is read when the tick fires, not when the ticker is made, and with no
        // repository or no items nothing happens. For example, index 2 of 3 pages ticks to 0, and
        // index 0 ticks to 1.
        val count = AppConfig.introRepository?.introItems?.size ?: 0
        if (count > 0) onTick((index + 1) % count)
    }

    fun start() {
        handler.postDelayed(tick, delayMs)
    }

    fun cancel() {
        // Removes every pending post of tick, so one cancel also undoes repeated start calls.
        handler.removeCallbacks(tick)
    }
}

/** The ticker of the page at this index. */
fun Int.asTicker(delayMs: Long, onTick: (Int) -> Unit): PageTicker = PageTicker(this, delayMs, onTick)

/** Logs the event through the app's event logger. */
fun Activity.logFacebookEvent(name: String) {
    j_2.q(this, name)
}

/** Launches the block on the IO dispatcher in this scope. */
fun LifecycleCoroutineScope.launchIO(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.IO, block = block)

/** The last page goes on to the consent screen when online, else to the permission step. */
fun permissionDependentState(isInternetEnabled: Boolean): Boolean = isInternetEnabled

/** Takes the action only while the given destination is the current one (no double navigation). */
fun NavController.navigateSafe(currentDestinationId: Int, args: Bundle?, actionId: Int) {
    // A repeated tap after the first navigation finds a different current destination and does
    // nothing.
    if (currentDestination?.id == currentDestinationId) {
        navigate(actionId, args)
    }
}

/** The permission step: the app asks for no permission here, so onboarding ends and the next screen opens. */
fun Fragment.navigateToPermissionFragment() {
    // Without an attached activity it returns without opening anything.
    val host = activity ?: return
    AppConfig.instance.nextScreen.invoke(host)
    // Runs after the next screen is opened; finishAffinity closes this activity and those below it
    // in the task, so back does not return to onboarding.
    host.finishAffinity()
}

/** Shows the onboarding page at the index (the page destination again, with that page's arguments). */
fun Fragment.loadViewPagerTabFragment(index: Int, item: IntroItem, isBack: Boolean = false) {
    val args = Bundle().apply {
        putInt(OnboardingActivity.MODEL_INDEX, index)
        putParcelable(OnboardingActivity.MODEL_ITEM, item)
    }
    findNavController().navigate(R.id.IntroFragment, args)
}

/** Debug log of the onboarding pages. */
fun debugLog(message: String) {
    Log.d("IntroFragment", message)
}
