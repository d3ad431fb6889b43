// Renamed name of Koin's ScopeRegistry qualifiers: root = the root scope qualifier (the real one is "_root_").
package app.registry

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

object Qualifiers {
    @JvmField
    val root: Qualifier = StringQualifier("_root_")
}
