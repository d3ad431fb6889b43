// Renamed name of kotlin.collections.listOf(vararg elements) as Java calls it: hands on to the real function.
package collections

object Lists {
    @JvmStatic
    fun <T> of(elements: Array<T>): List<T> = listOf(*elements)
}
