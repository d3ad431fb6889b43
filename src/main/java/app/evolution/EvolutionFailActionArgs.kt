package app.evolution

import android.os.Bundle
import androidx.navigation.NavDirections
import com.milerio.animal.aimix.R

/**
 * Navigation action to the evolution fail screen. It carries only "from", as a string argument.
 */
data class EvolutionFailActionArgs(
    val from: String,
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        return result
    }

    override fun getActionId(): Int =
        R.id.action_evolutionFragment_to_evolutionFailFragment

    override fun toString(): String =
        "ActionEvolutionFragmentToEvolutionFailFragment(from=" + from + ")"
}
