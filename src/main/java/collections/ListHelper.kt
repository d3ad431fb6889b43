package collections

/** A fixed-size list of the given items. */
object ListHelper {
    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.asList()
}
