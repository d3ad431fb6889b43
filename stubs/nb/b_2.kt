// Renamed name of Koin's SingleInstanceFactory: a real Koin InstanceFactory keeping one instance
// (a = the definition, b = the instance), made by the real InstanceFactory.create on first get.
package nb

import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory
import org.koin.core.scope.Scope

class b_2(@JvmField val a: kb.a_2) : InstanceFactory<Any?>(a.bean) {
    @JvmField
    var b: Any? = null

    override fun isCreated(context: InstanceContext?): Boolean = b != null

    override fun drop(scope: Scope?) {
        beanDefinition.callbacks.onClose?.invoke(b)
        b = null
    }

    override fun dropAll() = drop(null)

    override fun create(context: InstanceContext): Any? = b ?: super.create(context)

    override fun get(context: InstanceContext): Any? {
        synchronized(this) {
            if (!isCreated(context)) {
                b = create(context)
            }
        }
        return b
    }
}
