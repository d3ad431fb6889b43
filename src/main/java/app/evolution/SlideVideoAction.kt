/*
 * Describes navigation from home to the slide video screen carrying one SlideVideo. Data class
 * equality compares only that value, and toString names the action.
 */
package app.evolution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.models.SlideVideo
import java.io.Serializable

data class SlideVideoAction(
    val slideVideo: SlideVideo
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_homeFragment_to_slideVideoFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so each cast matches the interface just
            // checked. A SlideVideo with neither makes arguments throw
            // UnsupportedOperationException instead of storing it under "slideVideo".
            if (Parcelable::class.java.isAssignableFrom(SlideVideo::class.java)) {
                result.putParcelable("slideVideo", this.slideVideo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SlideVideo::class.java)) {
                result.putSerializable("slideVideo", this.slideVideo as Serializable)
            } else {
                throw UnsupportedOperationException(SlideVideo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionHomeFragmentToSlideVideoFragment(slideVideo=$slideVideo)"
}
