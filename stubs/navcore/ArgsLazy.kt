// Renamed names of androidx.navigation.NavArgsLazy and of the navArgs() argument producer: hand on to the real library.
package navcore

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import kotlin.reflect.KClass

class ArgsLazy<Args : NavArgs>(navArgsClass: KClass<Args>, argumentProducer: () -> Bundle) :
    Lazy<Args> by NavArgsLazy(navArgsClass, argumentProducer)

/** The navArgs() producer: the fragment's arguments, which must be set. */
class ArgsProducer(private val fragment: Fragment, private val kind: Int) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
