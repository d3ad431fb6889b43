// Renamed name of Koin's getScopeId() (org.koin.core.component, n): hands on to the real library.
package z6

import org.koin.core.component.getScopeId

object b_2 {
    @JvmStatic
    fun n(owner: Any): String = owner.getScopeId()
}
