/*
 * Navigation action from the result screen to the download screen. arguments packs the collection
 * and source string into a new Bundle under "collection" and "from", the same keys
 * ResultFragmentArgs.fromBundle reads.
 */
package app.evolution

import android.os.Bundle
import android.os.Parcelable
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.entity.Collection
import androidx.navigation.NavDirections
import java.io.Serializable

data class ResultToDownloadArgs(
    val collection: Collection,
    val from: String
) : NavDirections {
    override val actionId: Int = R.id.action_resultFragment_to_downloadFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested before Serializable, so a Collection that implements both is
            // stored as a parcelable. A Collection that implements neither makes every read of
            // arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Collection::class.java)) {
                result.putParcelable("collection", this.collection as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Collection::class.java)) {
                result.putSerializable("collection", this.collection as Serializable)
            } else {
                throw UnsupportedOperationException(Collection::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("from", this.from)
            return result
        }

    override fun toString(): String =
        "ActionResultFragmentToDownloadFragment(collection=$collection, from=$from)"
}
