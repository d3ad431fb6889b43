// Stand-in for Facebook's crash-shield feature switch (not served): hooks are enabled; reports are kept.
package fensatix

object PerfHook {
    @JvmField val reported = mutableListOf<Throwable>()
    @JvmStatic fun isDisabled(type: Class<*>) = false
    @JvmStatic fun report(type: Class<*>, t: Throwable) { reported.add(t) }
}
