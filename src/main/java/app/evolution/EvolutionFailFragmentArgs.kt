/*
 * Reads the required, non-null from string out of a navigation argument Bundle into
 * EvolutionFailFragmentArgs.
 */
package app.evolution

import android.os.Bundle
import androidx.navigation.NavArgs

data class EvolutionFailFragmentArgs(
    val from: String
) : NavArgs {

    companion object {
        private const val BUNDLE_KEY_FROM = "from"

        @JvmStatic
        fun fromBundle(bundle: Bundle): EvolutionFailFragmentArgs {
            // Sets the class loader before reading, so the bundle's contents unpack with this
            // class's loader.
            bundle.classLoader = EvolutionFailFragmentArgs::class.java.classLoader

            // A missing key and a key present with a null value both throw
            // IllegalArgumentException, each with its own message.
            if (!bundle.containsKey(BUNDLE_KEY_FROM)) {
                throw IllegalArgumentException(
                    "Required argument \"$BUNDLE_KEY_FROM\" is missing and does not have an android:defaultValue"
                )
            }

            val from = bundle.getString(BUNDLE_KEY_FROM)
                ?: throw IllegalArgumentException(
                    "Argument \"$BUNDLE_KEY_FROM\" is marked as non-null but was passed a null value."
                )

            return EvolutionFailFragmentArgs(from)
        }
    }
}
