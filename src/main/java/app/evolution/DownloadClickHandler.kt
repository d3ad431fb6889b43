/*
 * Dispatches download-screen events to the fragment, and the id fixed at construction decides how
 * the single argument is read: id 0 takes an Int percentage for the progress view, id 2 an
 * Exception, and the rest a clicked View. Button handlers call j_2.q with the activity and a
 * label, then navigate, show an interstitial whose follow-up is a DownloadActionLambda, or pop
 * back with a result flag. The main button (the default id) reads fragment.buttonState to choose
 * between rewarded download, premium, plain download and share.
 */
package app.evolution

import com.milerio.animal.aimix.R
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavUtils
import app.ads.ResumeAdManager
import app.ui.binding.DownloadPanelBinding
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import com.facebook.appevents.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Конкретные лямбды
 */
class DownloadClickHandler(
    private val fragment: DownloadFragment,
    private val id: Int,
) : (Any?) -> Unit {

    /**
     * Each branch casts v to the type it expects, so passing the wrong kind of value for this id
     * throws ClassCastException.
     */
    override fun invoke(v: Any?) {
        when (id) {
            // Example: 45 becomes 0.45f, so inputs from 0 to 100 reach the progress view as
            // fractions from 0 to 1.
            0 -> {
                // Progress arrives as a percentage
                val intValue = v as Int
                (fragment.binding as DownloadPanelBinding?)?.progressView?.setProgress(intValue / 100.0f)
            }

            1 -> {
                v as View
                // Nothing happens if the fragment has no activity, and that includes skipping the
                // back navigation.
                fragment.activity?.let { activity ->
                    j_2.q(activity, "download_btn_back")
                    // Premium users, or any time canShowInterstitial is false, go straight back
                    // with result false; otherwise the interstitial runs DownloadActionLambda id
                    // 5, which pops with the same false.
                    if (!fragment.isPremium && fragment.canShowInterstitial) {
                        fragment.showInterstitial(DownloadActionLambda(fragment, 5))
                    } else {
                        fragment.popWithResult(NavHostFragment.findNavController(fragment), false)
                    }
                }
            }

            2 -> {
                v as Exception
                // The exception itself is not read; a new download coroutine starts on the main
                // dispatcher in the fragment's lifecycle scope, so it is cancelled along with that
                // lifecycle.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    downloadLaunchCoroutine(this, fragment, fragment)
                }
            }

            3 -> {
                v as View
                fragment.activity?.let { activity ->
                    j_2.q(activity, "download_btn_premium")
                    NavUtils.safeNavigate(fragment, ActionOnlyNavDirections(R.id.action_downloadFragment_to_premiumFragment))
                }
            }

            4 -> {
                v as View
                fragment.activity?.let { activity ->
                    j_2.q(activity, "download_btn_bth")
                    // Same gating as the back button, but the result passed on pop is true, either
                    // directly or through DownloadActionLambda id 2.
                    if (!fragment.isPremium && fragment.canShowInterstitial) {
                        fragment.showInterstitial(DownloadActionLambda(fragment, 2))
                    } else {
                        fragment.popWithResult(NavHostFragment.findNavController(fragment), true)
                    }
                }
            }

            else -> {
                v as View
                // The main button's action depends on the current download state
                when (fragment.buttonState) {
                    0 -> {
                        fragment.activity?.let { activity ->
                            j_2.q(activity, "download_btn_reward")
                        }
                        // State 0 checks permission first; DownloadActionLambda id 3 then uses a
                        // preloaded rewarded ad or starts the delayed loader.
                        fragment.runWithPermission(DownloadActionLambda(fragment, 3))
                    }

                    1 -> {
                        fragment.activity?.let { activity ->
                            j_2.q(activity, "download_btn_get_premium")
                            NavUtils.safeNavigate(fragment, ActionOnlyNavDirections(R.id.action_downloadFragment_to_premiumFragment))
                        }
                    }

                    2 -> {
                        fragment.activity?.let { activity ->
                            j_2.q(activity, "download_btn_download")
                        }
                        // State 2 downloads right after the permission check, without any ad.
                        fragment.runWithPermission(DownloadActionLambda(fragment, 4))
                    }

                    3 -> {
                        // Set before the activity check, so the flag is raised even when sharing
                        // cannot go ahead.
                        ResumeAdManager.getInstance().reloadPending = true
                        fragment.activity?.let { activity ->
                            j_2.q(activity, "download_btn_share")
                            // Sharing is skipped while pathShare still equals Uri.EMPTY.
                            if (fragment.pathShare != Uri.EMPTY) {
                                val string = activity.getString(R.string.share_subject)
                                val pathShare = fragment.pathShare
                                // The link text is the share_link_prefix resource followed by the
                                // app's package name.
                                val s = activity.getString(R.string.share_link_prefix) +
                                        activity.applicationContext.packageName
                                val intent = Intent("android.intent.action.SEND")
                                intent.type = "video/*|text/plain"
                                intent.putExtra("android.intent.extra.SUBJECT", string)
                                intent.putExtra(
                                    "android.intent.extra.TEXT",
                                    "I found this " + string + " . App very useful. Give it a try. " + string + ": " + s
                                )
                                // The file Uri goes in the stream extra, so receiving apps get the
                                // media along with the subject and text.
                                intent.putExtra("android.intent.extra.STREAM", pathShare)
                                activity.startActivity(
                                    Intent.createChooser(intent, activity.getString(R.string.share_chooser_title))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
