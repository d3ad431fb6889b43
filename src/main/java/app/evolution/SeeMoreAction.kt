/*
 * Describes navigation from home to the see-more screen with a SeeMore value, which NavController
 * reads through actionId and an arguments Bundle built fresh on each access.
 */
package app.evolution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.models.SeeMore
import java.io.Serializable

data class SeeMoreAction(
    val seeMore: SeeMore
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_homeFragment_to_seeMoreFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type test runs on the class, so a SeeMore that is neither Parcelable nor
            // Serializable throws on every read of arguments. The key "seeMore" must match the
            // destination's argument name.
            if (Parcelable::class.java.isAssignableFrom(SeeMore::class.java)) {
                result.putParcelable("seeMore", this.seeMore as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SeeMore::class.java)) {
                result.putSerializable("seeMore", this.seeMore as Serializable)
            } else {
                throw UnsupportedOperationException(SeeMore::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionHomeFragmentToSeeMoreFragment(seeMore=$seeMore)"
}
