/*
 * Builds the navigation directions from the result screen to the wallpaper screen, carrying a
 * Collection and a source string. The navigation component reads actionId to pick the route and
 * arguments to fill the destination's bundle; the data class gives equality over both properties.
 */
package app.evolution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.entity.Collection
import java.io.Serializable

public data class CollectionToWallpaperAction(
  public val collection: Collection,
  public val from: String
) : NavDirections {
  override public val actionId: Int get() =
      R.id.action_resultFragment_to_wallpaperFragment

  override public val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type that implements both is stored with
    // putParcelable under "collection".
    if (Parcelable::class.java.isAssignableFrom(Collection::class.java)) {
      result.putParcelable("collection", this.collection as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Collection::class.java)) {
      result.putSerializable("collection", this.collection as Serializable)
    } else {
      // The check runs on the class, not the instance, so this throws every time arguments is read
      // if Collection implements neither interface.
      throw UnsupportedOperationException(Collection::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("from", this.from)
    return result
  }

  override public fun toString(): String =
      "ActionResultFragmentToWallpaperFragment(collection=" + collection + ", from=" + from + ")"
}
