// Renamed names of kotlin.collections helpers (firstOrNull, reversed, toMutableList): hand on to the Kotlin standard library.
package U9

object j_2 {
    /** firstOrNull() */
    @JvmStatic
    fun <T> r0(list: List<T>): T? = list.firstOrNull()

    /** reversed() */
    @JvmStatic
    fun <T> x0(iterable: Iterable<T>): List<T> = iterable.reversed()
}

object i_2 {
    /** toMutableList() */
    @JvmStatic
    fun <T> H(array: Array<out T>): MutableList<T> = array.toMutableList()
}
