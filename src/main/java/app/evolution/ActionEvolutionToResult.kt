/*
 * Describes the navigation from the evolution screen to the result screen, carrying a Collection
 * and a from label; the navigation component reads actionId to pick the destination and arguments
 * to fill its Bundle.
 */
package app.evolution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.entity.Collection
import java.io.Serializable

data class ActionEvolutionToResult(
    val collection: Collection,
    val from: String,
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs against the Collection class rather than the instance, so every call
        // takes the same branch, and Parcelable wins if Collection implements both.
        if (Parcelable::class.java.isAssignableFrom(Collection::class.java)) {
            result.putParcelable("collection", this.collection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Collection::class.java)) {
            result.putSerializable("collection", this.collection as Serializable)
        } else {
            // Reached only when Collection is neither Parcelable nor Serializable, so reading
            // arguments then fails instead of returning a Bundle without the collection.
            throw UnsupportedOperationException(Collection::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("from", this.from)
        return result
    }

    override val actionId: Int get() = R.id.action_evolutionFragment_to_resultFragment

    override fun toString(): String =
        "ActionEvolutionFragmentToResultFragment(collection=" + collection + ", from=" + from + ")"
}
