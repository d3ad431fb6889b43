// Stand-ins for an SDK-level constant holder and a session value source (library internals).
package platform

object LegacyUtil {
    @JvmField val SDK_INT = android.os.Build.VERSION.SDK_INT
}

fun interface Session {
    fun currentValue(): Any?
}
