/*
 * Routes settings-screen clicks by clickId: each id logs a named event through j_2.q and then runs
 * one action with the hosting activity, and any id above 5 falls to the privacy policy. Back,
 * premium and language use the fragment's NavController. Rate, share, more-apps and privacy first
 * set reloadPending on the AdManagerHolder manager, then open the store, the share flow or a
 * custom tab.
 */
package app.evolution

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.n_2
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.ads.ResumeAdManager
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.ui.fragments.SettingsFragment
import com.facebook.appevents.j_2
import util.AdManagerHolder

class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val clickId: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (clickId) {
            0 -> logSettings("settings_btn_back") { navigateBack() }
            1 -> logSettings("settings_btn_premium") { navigateToPremium() }
            2 -> logSettings("settings_btn_language") { navigateToLanguage() }
            3 -> logSettings("settings_btn_rate") { reviewClick(it) }
            4 -> logSettings("settings_btn_share") { appShare(it) }
            5 -> logSettings("settings_btn_more_app") { devApp(it) }
            else -> logSettings("settings_btn_privacy") { privacyPolicy(it) }
        }
    }

    /**
     * When the fragment has no activity, neither the event nor the action runs.
     */
    private fun logSettings(eventName: String, action: (FragmentActivity) -> Unit) {
        val ctx = fragment.activity ?: return
        j_2.q(ctx, eventName)
        action(ctx)
    }

    private fun navigateBack() {
        val navController = NavHostFragment.findNavController(fragment)

        // Every link is null-safe, so popBackStack() still runs when any step of the chain returns null.
        navController.previousBackStackEntry
            ?.savedStateHandle
            ?.set("result_back_to_home", false)

        navController.popBackStack()
    }

    private fun navigateToPremium() {
        NavHostFragment.findNavController(fragment).navigate(ActionOnlyNavDirections(R.id.action_settings_fragment_to_premiumFragment))
    }

    private fun navigateToLanguage() {
        val navController = NavHostFragment.findNavController(fragment)
        navController.navigate(ActionOnlyNavDirections(R.id.action_settings_fragment_to_languageFragment))
    }

    private fun reviewClick(ctx: FragmentActivity) {
        // Reads ResumeAdManager.lazyInstance and discards it, then sets reloadPending; each of the
        // four external actions starts with this same pair.
        ResumeAdManager.lazyInstance
        AdManagerHolder.getManager().reloadPending = true

        // Builds a market details URI from the application's package name.
        val uri = Uri.parse("market://details?id=${ctx.applicationContext.packageName}")

        Intent(Intent.ACTION_VIEW, uri).run {
            try {
                // Without an app that handles the market scheme, the click does nothing beyond the
                // logged event and the reloadPending flag.
                ctx.startActivity(this)
            } catch (_: ActivityNotFoundException) {
                // ignore
            }
        }
    }

    private fun appShare(ctx: FragmentActivity) {
        ResumeAdManager.lazyInstance
        AdManagerHolder.getManager().reloadPending = true

        val appName = ctx.getString(R.string.app_name)
        AdManagerHolder.share(ctx, appName)
    }

    private fun devApp(ctx: FragmentActivity) {
        ResumeAdManager.lazyInstance
        AdManagerHolder.getManager().reloadPending = true

        val storeName = ctx.getString(R.string.store_name)
        // Searches the market for the publisher named by the store_name string resource.
        val uri = Uri.parse("market://search?q=pub:$storeName")

        Intent(Intent.ACTION_VIEW, uri).run {
            try {
                ctx.startActivity(this)
            } catch (_: ActivityNotFoundException) {
                // ignore
            }
        }
    }

    private fun privacyPolicy(ctx: Context) {
        ResumeAdManager.lazyInstance
        AdManagerHolder.getManager().reloadPending = true

        val url = ctx.getString(R.string.policy_url)

        try {
            val uri = Uri.parse(url)

            // Builds the intent through n_2, styled with the theme's colorPrimary, and opens the
            // policy URL; any exception from parsing, styling or launching is shown as a short
            // toast.
            val customTabsIntent = n_2()
                .let { builder ->
                    val typedArray = ctx.obtainStyledAttributes(
                        intArrayOf(R.attr.colorPrimary)
                    )
                    // Falls back to 0 when the theme lacks colorPrimary; the array is recycled
                    // right after the read.
                    val colorPrimary = typedArray.getColor(0, 0)
                    typedArray.recycle()

                    // ORing with -0x1000000 sets the alpha byte to full, so 0x00336699 becomes
                    // 0xFF336699, and the fallback 0 yields opaque black.
                    builder.b.b = colorPrimary or -0x1000000
                    builder
                }
                .a()

            customTabsIntent.a(ctx, uri)

        } catch (e: Exception) {
            // A null exception message shows an empty toast.
            Toast.makeText(ctx, e.message ?: "", Toast.LENGTH_SHORT).show()
        }
    }
}
