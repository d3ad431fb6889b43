// Renamed name of Kotlin's MutableList.sortWith: sorts the list in place.
package sorting

object ListSorter {
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
        java.util.Collections.sort(list, comparator)
    }
}
