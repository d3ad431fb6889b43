// Renamed name of Koin's BeanDefinition (a singleton definition of one type): builds the real one.
package kb

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class a_2(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    @JvmField val c: Function2<Scope, ParametersHolder, Any?>
) {
    @JvmField
    val bean: BeanDefinition<Any?> = BeanDefinition(scopeQualifier, primaryType, null, c, Kind.Singleton, emptyList())

    override fun toString(): String = bean.toString()
}
