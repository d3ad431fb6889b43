/*
 * Navigation action from the result screen to the evolution failure screen. It carries only the
 * source string under "from", in a Bundle built anew on each read.
 */
package app.evolution

import android.os.Bundle
import androidx.navigation.NavDirections
import com.milerio.animal.aimix.R

data class ResultToEvolutionFailArgs(
    val from: String
) : NavDirections {
    override val actionId: Int = R.id.action_resultFragment_to_evolutionFailFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("from", this.from)
            return result
        }

    override fun toString(): String =
        "ActionResultFragmentToEvolutionFailFragment(from=$from)"
}
