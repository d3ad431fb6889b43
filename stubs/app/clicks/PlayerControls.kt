// Stand-ins for media3 PlayerControlView's track list and controls animation (media3 not served): the audio track
// list of the control panel's settings window, and the controls' show/hide animation.
package app.clicks

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The track list of the panel: only the "auto" choice, which ClickDispatcher kind 1 applies. */
class TrackAdapter(val owner: PlayerControlPanel) : RecyclerView.Adapter<TextHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextHolder =
        TextHolder(owner, LayoutInflater.from(owner.context).inflate(2131558522, parent, false))

    /**
     * No rows, so nothing is ever bound; media3 shows one row per track plus the auto row.
     */
    override fun getItemCount() = 0

    override fun onBindViewHolder(holder: TextHolder, position: Int) {}
}

/** The controls' show and hide animations; reset() stops both. */
class AnimationController {
    val firstAnimator: Animator = ValueAnimator.ofFloat(0f, 1f)
    val secondAnimator: Animator = ValueAnimator.ofFloat(1f, 0f)

    fun reset() {
        firstAnimator.cancel()
        secondAnimator.cancel()
    }
}
