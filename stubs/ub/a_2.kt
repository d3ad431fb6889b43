// Renamed name of Koin's KClass name helper (org.koin.ext.getFullName): hands on to the real library.
package ub

import org.koin.ext.getFullName
import kotlin.reflect.KClass

object a_2 {
    @JvmStatic
    fun a(kClass: KClass<*>): String = kClass.getFullName()
}
