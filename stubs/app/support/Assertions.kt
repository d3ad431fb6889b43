// Renamed name of media3's Assertions (not served): plain argument and state checks.
package app.support

object Assertions {
    @JvmStatic fun checkArgument(ok: Boolean) { require(ok) }
    @JvmStatic fun checkState(ok: Boolean) { check(ok) }
}
