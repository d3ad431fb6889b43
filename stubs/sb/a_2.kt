// Renamed name of Koin's ScopeRegistry: e = the root scope qualifier (the real one is "_root_").
package sb

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

class a_2 {
    companion object {
        @JvmField
        val e: Qualifier = StringQualifier("_root_")
    }
}
