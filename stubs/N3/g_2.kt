// Renamed name of Glide's Preconditions: checkNotNull.
package N3

object g_2 {
    @JvmStatic
    fun <T> c(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
