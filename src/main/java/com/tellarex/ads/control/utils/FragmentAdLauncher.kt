package com.tellarex.ads.control.utils

import androidx.navigation.NavDirections
import androidx.fragment.app.Fragment
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Waits until [fragment] has reached the `STARTED` state and then:
 *
 * 1) Looks up [parentFragment] via `NavHostFragment.findNavController` and passes the result together with
 *    [action] to `NavController.navigate`.
 * 2) Cancels the calling coroutine scope.
 *
 * The scope is cancelled in the `finally` block as well, so it is also cancelled when showing fails.
 * */
@Suppress("unused")
internal suspend fun CoroutineScope.launchFragmentAd(
    fragment: Fragment,
    parentFragment: Fragment,
    action: NavDirections
) {
    // Incremented only in the finally block, so it is 1 on the first pass and the outer scope is
    // cancelled whether showing succeeded or threw.
    var suspendCounter = 0

    // The block runs only while the fragment is at least STARTED and suspends otherwise, so the ad
    // is never shown on a stopped fragment.
    fragment.whenStarted {
        try {
            val hostFragment = NavHostFragment.findNavController(parentFragment)

            hostFragment.navigate(action)

            // Cancel the outer scope, not the scope of this block.
            this@launchFragmentAd.cancel()
        } finally {
            if (++suspendCounter >= 1) {
                this@launchFragmentAd.cancel()
            }
        }
    }
}
