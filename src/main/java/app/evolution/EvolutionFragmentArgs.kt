/*
 * Holds the two required navigation arguments of the evolution screen and rebuilds them from a
 * Bundle, failing fast when either is absent or null.
 */
package app.evolution

import android.os.Bundle
import android.os.Parcelable
import com.milerio.animal.aimix.data.local.entity.Collection
import java.io.Serializable
import androidx.navigation.NavArgs

data class EvolutionFragmentArgs(
    val collection: Collection,
val from: String,
) : NavArgs {
companion object {
@JvmStatic
fun fromBundle(bundle: Bundle): EvolutionFragmentArgs {
// Sets the class loader so the stored Collection object can be read back from the Bundle.
bundle.setClassLoader(EvolutionFragmentArgs::class.java.getClassLoader())
val __collection : Collection?
if (bundle.containsKey("collection")) {
// This checks the Collection class itself, not the stored value; a class that is neither
// Parcelable nor Serializable throws UnsupportedOperationException.
if (Parcelable::class.java.isAssignableFrom(Collection::class.java) ||
Serializable::class.java.isAssignableFrom(Collection::class.java)) {
__collection = bundle.get("collection") as Collection?
} else {
throw UnsupportedOperationException(Collection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
}
// A key holding null is rejected just like a missing key, in both cases with
// IllegalArgumentException. For example, a bundle with only "collection" fails on "from".
if (__collection == null) {
throw IllegalArgumentException("Argument \"collection\" is marked as non-null but was passed a null value.")
}
} else {
throw IllegalArgumentException("Required argument \"collection\" is missing and does not have an android:defaultValue")
}
val __from : String?
if (bundle.containsKey("from")) {
__from = bundle.getString("from")
if (__from == null) {
throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
}
} else {
throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
}
return EvolutionFragmentArgs(__collection, __from)
}
}
}
