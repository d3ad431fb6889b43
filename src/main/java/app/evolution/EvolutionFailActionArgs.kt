/*
 * Describes navigation from the evolution screen to its failure screen, putting only the from
 * string into the arguments Bundle under the key "from".
 */
package app.evolution

import android.os.Bundle
import androidx.navigation.NavDirections
import com.milerio.animal.aimix.R

data class EvolutionFailActionArgs(
    val from: String,
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("from", this.from)
        return result
    }

    override val actionId: Int get() =
        R.id.action_evolutionFragment_to_evolutionFailFragment

    override fun toString(): String =
        "ActionEvolutionFragmentToEvolutionFailFragment(from=" + from + ")"
}
