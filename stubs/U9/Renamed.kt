// Renamed names of kotlin.collections helpers (reversed, toMutableList): hand on to the Kotlin standard library.
package U9

object j_2 {
    /** reversed() */
    @JvmStatic
    fun <T> x0(iterable: Iterable<T>): List<T> = iterable.reversed()
}

object i_2 {
    /** toMutableList() */
    @JvmStatic
    fun <T> H(array: Array<out T>): MutableList<T> = array.toMutableList()
}
