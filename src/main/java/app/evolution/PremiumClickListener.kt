/*
 * Handles the premium screen's buttons, with mode choosing the action. Mode 0 shows a restore
 * toast based on the stored premium flag, 1 opens the policy URL, 2 navigates to terms and 3
 * launches the purchase flow for the current selectedIndex. Mode 4 goes back, and any other value
 * opens the store's subscription page. Every branch except 3 does nothing when the fragment has no
 * activity. The tagged branches pass an event name to j_2.q before acting. The purchase branch
 * depends on PlanSelectClickListener having set selectedIndex first.
 */
package app.evolution

import com.milerio.animal.aimix.R
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.billing2.PurchaseManager
import androidx.navigation.fragment.NavHostFragment
import app.ads.ResumeAdManager
import com.milerio.animal.aimix.ui.fragments.PremiumFragment
import com.facebook.appevents.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PremiumClickListener(
    private val fragment: PremiumFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val c = fragment
        when (mode) {
            0 -> {
                val activity = c.activity
                if (activity != null) {
                    // isPremium() is compared with true, so any other result, including null,
                    // shows the premium_restore_none message.
                    val pref = PurchaseManager.labelDefaultValue.getPreferences()
                    Toast.makeText(
                        activity,
                        c.getString(
                            if (pref.isPremium() == true) {
                                R.string.premium_restore_done
                            } else {
                                R.string.premium_restore_none
                            }
                        ),
                        0
                    ).show()
                }
                return
            }
            1 -> {
                val activity = c.activity
                if (activity != null) {
                    j_2.q(activity, "premium_btn_pp")
                    // The flag is set before startActivity, so it stays set even when opening the
                    // URL fails.
                    ResumeAdManager.getInstance().reloadPending = true
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(activity.getString(R.string.policy_url))
                    )
                    // startActivity throws when nothing can handle the VIEW intent. Any exception
                    // is caught and replaced by a short "Open fail" toast, which is shown only if
                    // the fragment still has an activity.
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        val activity2 = c.activity
                        if (activity2 != null) {
                            Toast.makeText(activity2, "Open fail", 0).show()
                        }
                    }
                }
                return
            }
            2 -> {
                val activity = c.activity
                if (activity != null) {
                    j_2.q(activity, "premium_btn_tos")
                    NavHostFragment.findNavController(c).navigate(
                        ActionOnlyNavDirections(R.id.action_premiumFragment_to_termsFragment)
                    )
                }
                return
            }
            3 -> {
                val activity = c.activity
                if (activity != null) {
                    j_2.q(activity, "premium_btn_buy_now")
                }
                // Unlike the other branches, the launch happens even without an activity; only the
                // tag depends on it. Indexes 0, 1 and 2 each start a different purchase flow in
                // the fragment's lifecycleScope on the main thread, so the flow is cancelled with
                // the fragment's lifecycle. Any other selectedIndex launches nothing.
                when (c.selectedIndex) {
                    0 -> c.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = { premiumLaunchCoroutine(this, c, c) }
                    )
                    1 -> c.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = { PremiumLaunchCollector(c, c).collect(this) }
                    )
                    2 -> c.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = { premiumLauncher(this, c, c) }
                    )
                }
                return
            }
            4 -> {
                val activity = c.activity
                if (activity != null) {
                    j_2.q(activity, "premium_btn_back")
                    val findNavController = NavHostFragment.findNavController(c)
                    // Writes false under result_back_to_home into the previous entry's saved state
                    // so the screen below can read it after the pop. With no previous entry, only
                    // the pop happens.
                    val backStackEntry = findNavController.previousBackStackEntry
                    if (backStackEntry != null) {
                        backStackEntry.savedStateHandle?.set("result_back_to_home", false)
                    }
                    findNavController.popBackStack()
                }
                return
            }
            else -> {
                val activity = c.activity
                if (activity != null) {
                    j_2.q(activity, "premium_btn_cancel_anytime")
                    // Set before leaving the app, even if the subscription page then fails to
                    // open.
                    ResumeAdManager.getInstance().reloadPending = true
                    val intent2 = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                    // A failure to open the subscription page is caught and turned into the same
                    // short "Open fail" toast as the policy branch.
                    try {
                        activity.startActivity(intent2)
                    } catch (e2: Exception) {
                        val activity2 = c.activity
                        if (activity2 != null) {
                            Toast.makeText(activity2, "Open fail", 0).show()
                        }
                    }
                }
                return
            }
        }
    }
}
