/*
 * Reacts to how the evolution video ends for an EvolutionFragment. Failure and success each report
 * a label chosen by the screen's from argument. Each then continues on the activity's
 * lifecycleScope on the main thread. Success proceeds only once per fragment, guarded by
 * isSuccessfulEvolution.
 */
package app.evolution

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import com.facebook.appevents.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import video.VideoCallbackBase

class EvolutionVideoCallback(
    val fragment: EvolutionFragment
) : VideoCallbackBase() {
    override fun onVideoFailed() {
        // With no attached activity the failure is dropped: there is no report and no
        // EvolutionLaunchJob.
        fragment.activity?.let { context ->
            when (fragment.getEvolutionArgs().from) {
                "from_main" -> j_2.q(context, "evolution_video_fail")
                "from_notification" -> j_2.q(context, "evolution_video_fail_notification")
            }
            context.lifecycleScope.launch(Dispatchers.Main) {
                EvolutionLaunchJob(context, fragment)
            }
        }
    }

    override fun onPrepareError(error: String) {
        Log.e("Evolution_Fragment", "prepareError: " + error)
        // The error text itself is passed to j_2.q as the label.
        fragment.activity?.let { j_2.q(it, error) }
    }

    override fun onVideoReady(urlSuccess: String) {
        fragment.activity?.let { context ->
            if (fragment.isSuccessfulEvolution) return
            fragment.isSuccessfulEvolution = true

            // A from value other than these two still reaches StartSetVideoJob, just without a
            // report.
            when (fragment.getEvolutionArgs().from) {
                "from_main" -> j_2.q(context, "evolution_video_success")
                "from_notification" -> j_2.q(context, "evolution_video_success_notification")
            }
            context.lifecycleScope.launch(Dispatchers.Main) {
                StartSetVideoJob(context, fragment, urlSuccess)
            }
        }
    }
}
