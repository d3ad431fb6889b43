package app.evolution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.milerio.animal.aimix.data.local.entity.Collection
import java.io.Serializable

/**
 * Navigation arguments for the download screen (written by ResultToDownloadArgs). Both values are required, and a null value is
 * rejected.
 */
data class DownloadFragmentArgs(
    val collection: Collection,
    val from: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadFragmentArgs {
            // The class loader is set before reading, so the bundle can rebuild a Collection using
            // this app's classes.
            bundle.classLoader = DownloadFragmentArgs::class.java.classLoader
            val __collection : Collection?
            if (bundle.containsKey("collection")) {
                // Collection must be Parcelable or Serializable to be stored in a bundle. Any
                // other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Collection::class.java) ||
                    Serializable::class.java.isAssignableFrom(Collection::class.java)) {
                    __collection = bundle.get("collection") as Collection?
                } else {
                    throw UnsupportedOperationException(Collection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__collection == null) {
                    throw IllegalArgumentException("Argument \"collection\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collection\" is missing and does not have an android:defaultValue")
            }
            val __from : String?
            if (bundle.containsKey("from")) {
                // A key that is present but holds null is rejected just like a missing key.
                __from = bundle.getString("from")
                if (__from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            return DownloadFragmentArgs(__collection, __from)
        }
    }
}
