/*
 * Describes navigation from the slide video screen to the download screen. It carries a Collection
 * and a source label that defaults to "from_main". Each read of arguments builds a new Bundle with
 * the keys "collection" and "from".
 */
package app.evolution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.entity.Collection
import java.io.Serializable

data class ActionSlideVideoFragmentToDownloadFragment(
  public val collection: Collection,
  public val from: String = "from_main",
) : NavDirections {
  public override val actionId: Int = R.id.action_slideVideoFragment_to_downloadFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check looks at the Collection class, not at the instance. Parcelable is tried before
      // Serializable. If Collection implements neither, the getter throws before "from" is
      // written.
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
}
