package collections

/** A fixed-size list of the given items. */
object ListUtils {
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.asList()
}
