// Renamed names of kotlin.text helpers (isBlank, replace): hand on to the Kotlin standard library.
package pa

object j_2 {
    /** isBlank() */
    @JvmStatic
    fun Z(text: CharSequence): Boolean = text.isBlank()
}

object q_2 {
    /** replace(oldValue, newValue) */
    @JvmStatic
    fun K(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
