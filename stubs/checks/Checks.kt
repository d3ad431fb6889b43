// Renamed name of androidx.core's Preconditions.checkArgument (message first).
package checks

object Checks {
    @JvmStatic fun checkArgument(message: String, ok: Boolean) { require(ok) { message } }
}
