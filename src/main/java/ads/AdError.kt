/*
 * message simply returns errorMessage, so both are null when no reason was given.
 */
package ads

/**
 * An ad load or show failure, carrying the SDK's message (or the ad layer's own reason).
 */
class AdError(val errorMessage: String? = null) {
    val message: String? get() = errorMessage

    override fun toString(): String = "AdError(message=$errorMessage)"
}
