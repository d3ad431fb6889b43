// Renamed name of a Dagger Provider of a dependency value: gives the value it holds.
package A7

class c_2(private val value: Any?) {
    fun get(): Any? = value
}
