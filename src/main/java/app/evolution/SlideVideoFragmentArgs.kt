/*
 * Reads the slide video screen's one required argument, a SlideVideo under "slideVideo", back out
 * of a Bundle. fromBundle accepts it only when the key exists, SlideVideo implements Parcelable or
 * Serializable, and the value is non-null. Every other case throws.
 */
package app.evolution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.milerio.animal.aimix.models.SlideVideo
import java.io.Serializable

data class SlideVideoFragmentArgs(
  val slideVideo: SlideVideo,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SlideVideoFragmentArgs {
      // The class loader is set before any read, so a Parcelable SlideVideo can be unmarshalled
      // with this app's classes.
      bundle.setClassLoader(SlideVideoFragmentArgs::class.java.classLoader)
      val __slideVideo : SlideVideo?
      if (bundle.containsKey("slideVideo")) {
        if (Parcelable::class.java.isAssignableFrom(SlideVideo::class.java) ||
            Serializable::class.java.isAssignableFrom(SlideVideo::class.java)) {
          __slideVideo = bundle.get("slideVideo") as SlideVideo?
        } else {
          throw UnsupportedOperationException(SlideVideo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__slideVideo == null) {
          throw IllegalArgumentException("Argument \"slideVideo\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key throws IllegalArgumentException, because this argument has no default to
        // fall back on.
        throw IllegalArgumentException("Required argument \"slideVideo\" is missing and does not have an android:defaultValue")
      }
      return SlideVideoFragmentArgs(__slideVideo)
    }
  }
}
