// Renamed name of Koin's GlobalContext: lock and the running Koin (null before startKoin) of the real one.
package app.context

import org.koin.core.Koin

object GlobalContext {
    @JvmField
    val lock = Any()

    val koin: Koin?
        get() = org.koin.core.context.GlobalContext.getOrNull()
}
