// Renamed name of androidx.core's Preconditions.checkArgument (message first).
package checks

object Checks {
    @JvmStatic fun checkArgument(message: String, ok: Boolean) { require(ok) { message } }

    /** The message-less form (ExoPlayer's Assertions.checkArgument). */
    @JvmStatic fun checkArgument(ok: Boolean) { require(ok) }
}
