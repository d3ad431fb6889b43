// Renamed name of ExoPlayer's Assertions.checkArgument (the message-less form, failing as Kotlin's require does).
package checks

object Checks {
    /** The message-less form (ExoPlayer's Assertions.checkArgument). */
    @JvmStatic fun checkArgument(ok: Boolean) { require(ok) }
}
