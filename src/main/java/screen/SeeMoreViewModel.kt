/*
 * Navigation argument holder for the see-more screen. fromBundle rebuilds it from the Serializable
 * stored under "seeMore".
 */
package screen

import android.os.Bundle
import androidx.navigation.NavArgs
import com.milerio.animal.aimix.models.SeeMore

/** The see-more screen's argument: the category (title and characters) SeeMoreAction puts under "seeMore". */
data class SeeMoreViewModel(val seeMoreAllData: SeeMore) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeeMoreViewModel {
            // The class loader is set first so the SeeMore class can be deserialized from the
            // bundle.
            bundle.classLoader = SeeMoreViewModel::class.java.classLoader
            // A missing key or a null value throws IllegalArgumentException instead of producing a
            // null argument.
            val seeMore = bundle.getSerializable("seeMore") as SeeMore?
                ?: throw IllegalArgumentException("Required argument \"seeMore\" is missing or null")
            return SeeMoreViewModel(seeMore)
        }
    }
}
