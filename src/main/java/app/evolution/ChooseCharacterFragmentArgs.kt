/*
 * Rebuilds the character-choosing screen's navigation arguments from a Bundle. fromBundle requires
 * a non-null entry under the key "character" and throws IllegalArgumentException instead of
 * returning a partial object.
 */
package app.evolution

import android.os.Bundle
import android.os.Parcelable
import com.milerio.animal.aimix.data.remote.models.Character
import java.io.Serializable
import androidx.navigation.NavArgs

data class ChooseCharacterFragmentArgs(
    val character: Character
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseCharacterFragmentArgs {
            // The class loader is set before any read so the bundle can resolve the Character
            // class when it unparcels its contents.
            bundle.classLoader = ChooseCharacterFragmentArgs::class.java.classLoader
            val character: Character?
            if (bundle.containsKey("character")) {
                // This type check runs before the value is read, so a Character type that cannot
                // be stored in a bundle fails with UnsupportedOperationException rather than a
                // cast error.
                if (!Parcelable::class.java.isAssignableFrom(Character::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Character::class.java)
                ) {
                    throw UnsupportedOperationException(Character::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                }
                character = bundle.get("character") as Character?
                if (character == null) {
                    throw IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue")
            }
            return ChooseCharacterFragmentArgs(character)
        }
    }
}
