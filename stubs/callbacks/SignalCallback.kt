// Stand-in for an ad SDK's signal-collection callback (the SDK is not served).
package callbacks

interface SignalCallback {
    fun onSignalsCollected(signals: String)

    fun onSignalsCollectionFailed(error: String)
}
