/*
 * Describes navigation from home to the evolution screen with a Collection plus a fixed "from"
 * argument, "from_main", which the destination reads as its source tag. The Bundle is rebuilt on
 * every read of arguments.
 */
package app.evolution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.entity.Collection
import java.io.Serializable

data class EvolutionAction(
    val collection: Collection
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_homeFragment_to_evolutionFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable wins over Serializable. A Collection implementing neither makes arguments
            // throw, so navigation fails at that point.
            if (Parcelable::class.java.isAssignableFrom(Collection::class.java)) {
                result.putParcelable("collection", this.collection as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Collection::class.java)) {
                result.putSerializable("collection", this.collection as Serializable)
            } else {
                throw UnsupportedOperationException(Collection::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // This value is the same for every instance, so equality and hashCode depend only on
            // collection. For example, a collection hash of 1 gives 31 + 80470318 = 80470349.
            result.putString("from", "from_main")
            return result
        }

    // 80470318 is the hash of the fixed "from" value.
    override fun hashCode(): Int = collection.hashCode() * 31 + 80470318

    override fun toString(): String =
        "ActionHomeFragmentToEvolutionFragment(collection=$collection, from=from_main)"
}
