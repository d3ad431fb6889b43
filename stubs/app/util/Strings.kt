// Renamed name of a string-concatenation helper (R8 outlined).
package app.util

object Strings {
    @JvmStatic fun concat3(a: String, b: String, c: String) = a + b + c
}
