/*
 * Handles a click on the download screen by actionId. Id 0 sets fragment.videoUrl to the
 * collection's pathVideo and selects tab 0. Any other id sets it to a decoded prefix followed by
 * collection.video and selects tab 1.
 */
package app.evolution

import android.view.View
import ads.AdConfig2
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import com.milerio.animal.aimix.utils.MediaCacheManager

class DownloadClickListener(
    private val fragment: DownloadFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                fragment.videoUrl = fragment.args.collection.pathVideo
                fragment.selectTab(0)
            }
            else -> {
                // requireContext throws if the fragment is detached. The remote value must be a
                // String, or the cast throws. A value of exactly 10 characters still takes the
                // bundled string; 11 or more uses the remote one.
                val requireContext = fragment.requireContext()
                // Falls back to the bundled link when the remote one is too short
                val rawLink: String = if ((AdConfig2.linkDownloadEncrypt.value as String).length > 10) MediaCacheManager.getInstance(requireContext)
                    .decode(
                        requireContext,
                        AdConfig2.linkDownloadEncrypt.value as String
                    ) else MediaCacheManager.getInstance(requireContext)
                    .decode(
                        requireContext,
                        "tS62RIfOt7giV4rEb4cKr38BeZmhdnbYu6FTCfn5z/LyAiQg8sE+eeB9AnhtL4bs"
                    )
                fragment.videoUrl = rawLink + fragment.args.collection.video
                fragment.selectTab(1)
            }
        }
    }
}
