// Renamed name of Facebook's CrashShieldHandler (Facebook SDK not served): remembers the classes that crashed.
package guard

object CrashGuard {
    @JvmField var enabled = false
    private val crashing = HashSet<Class<*>>()

    @JvmStatic
    fun isCrashing(type: Class<*>): Boolean = synchronized(crashing) { type in crashing }

    @JvmStatic
    fun handleThrowable(type: Class<*>, t: Throwable) {
        // Only records the class; the SDK also saves a report.
        if (enabled) synchronized(crashing) { crashing.add(type) }
    }
}
