// Renamed name of androidx.navigation.NavArgsLazy (the navArgs() delegate): hands on to the real one.
package D1

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import kotlin.reflect.KClass

class ViewModelDelegate<Args : NavArgs>(navArgsClass: KClass<Args>, argumentProducer: () -> Bundle) :
    Lazy<Args> by NavArgsLazy(navArgsClass, argumentProducer)
