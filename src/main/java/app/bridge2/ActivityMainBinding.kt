/*
 * Turns a purchase result from the premium screen into UI. On success it stores the ad-free flag,
 * confirms with a toast and launches the splash redirect on the activity's lifecycle scope; on
 * failure it shows the message the purchase flow gave.
 */
package app.bridge2

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.evolution.premiumSplashRedirect
import com.milerio.animal.aimix.ui.fragments.PremiumFragment
import com.tellarex.ads.control.utils.Pref
import com.tellarex.ads.control.utils.PrefKey
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The premium screen's purchase listener (PremiumFragment.purchaseCallback, kind 17). A completed
 * purchase marks the user ad-free and restarts the app through the splash (premiumSplashRedirect),
 * so every screen starts again without ads; a failed one shows its message.
 */
class ActivityMainBinding(private val target: Any, private val kind: Int) : PurchaseListener {

    override fun onPurchaseResult(message: String, success: Boolean) {
        val fragment = target as PremiumFragment
        // A fragment no longer attached to an activity has nowhere to show a toast, so the result
        // is dropped.
        val activity = fragment.activity ?: return
        if (success) {
            // The flag is written before the redirect is launched, so the restarted screens read
            // the ad-free state.
            Pref.putBoolean(PrefKey.ADS_DISABLE_PKEY, true)
            Toast.makeText(activity, "Purchase successful", Toast.LENGTH_SHORT).show()
            // Launched on the activity's lifecycle scope, so the redirect is cancelled if the
            // activity is destroyed first.
            activity.lifecycleScope.launch { premiumSplashRedirect(this, Ref.IntRef(), activity) }
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
