// Renamed name of Koin's InstanceContext: b = logger, c = scope, f = parameters.
package B0

import org.koin.core.instance.InstanceContext

class g_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val f: Any?) {
    constructor(context: InstanceContext) : this(context.logger, context.scope, context.parameters)
}
