// Renamed name of a string-building helper (Kotlin's string concatenation of a value and a prefix).
package A

object c_2 {
    @JvmStatic
    fun f(value: Any?, prefix: String): String = prefix + value
}
