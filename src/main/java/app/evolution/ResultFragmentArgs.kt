/*
 * Navigation arguments for the result screen, holding a collection and a source string. fromBundle
 * rebuilds them from a Bundle, requires both keys and rejects null values. source, fromSource and
 * item are read-only aliases of the two fields.
 */
package app.evolution

import android.os.Bundle
import android.os.Parcelable
import com.milerio.animal.aimix.data.local.entity.Collection
import androidx.navigation.NavArgs
import java.io.Serializable

data class ResultFragmentArgs(
    val collection: Collection,
    val from: String
) : NavArgs {
    /** The names the result screen's helpers read these by. */
    val source: String get() = from
    val fromSource: String get() = from
    val item: Collection get() = collection

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultFragmentArgs {
            // The class loader is set before any read, so a parcelled Collection can be
            // unmarshalled with this app's classes.
            bundle.classLoader = ResultFragmentArgs::class.java.classLoader
            val __collection : Collection?
            if (bundle.containsKey("collection")) {
                // The check tests the Collection class, not the stored value, so it gives the same
                // result for every bundle. Only a Parcelable or Serializable Collection can be
                // read.
                if (Parcelable::class.java.isAssignableFrom(Collection::class.java) ||
                        Serializable::class.java.isAssignableFrom(Collection::class.java)) {
                    __collection = bundle.get("collection") as Collection?
                } else {
                    throw UnsupportedOperationException(Collection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected just like a missing key, so a
                // returned value always holds a non-null collection.
                if (__collection == null) {
                    throw IllegalArgumentException("Argument \"collection\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collection\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __from : String?
            if (bundle.containsKey("from")) {
                // getString returns null both for a null entry and for a non-string value under
                // "from", and both cases throw here.
                __from = bundle.getString("from")
                if (__from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but " +
                            "was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return ResultFragmentArgs(__collection, __from)
        }
    }
}
