// Renamed name of Koin's KClass.getFullName: hands on to the real library.
package formatting

import org.koin.ext.getFullName
import kotlin.reflect.KClass

object IdFormatter {
    @JvmStatic
    fun format(type: KClass<*>): String = type.getFullName()
}
