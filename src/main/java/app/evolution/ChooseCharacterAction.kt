/*
 * Describes the navigation from the home screen to the character chooser, carrying one Character;
 * NavController reads actionId for the destination and arguments for the Bundle it delivers.
 * Equality and hashCode come from the data class and compare only the character.
 */
package app.evolution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.remote.models.Character
import java.io.Serializable

data class ChooseCharacterAction(
    val character: Character
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_homeFragment_to_chooseCharacterFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // Parcelable. The key "character" must match the destination's argument name.
            if (Parcelable::class.java.isAssignableFrom(Character::class.java)) {
                result.putParcelable("character", this.character as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Character::class.java)) {
                result.putSerializable("character", this.character as Serializable)
            } else {
                throw UnsupportedOperationException(Character::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionHomeFragmentToChooseCharacterFragment(character=$character)"
}
