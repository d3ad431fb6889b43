// Stand-in for an immutable-list copy helper (unknown library, merged into MultiHandler).
package bytes

interface ByteSource

object ArrayUtils {
    @JvmStatic fun copyOf(source: ByteSource?): Any? = source
}
