// Stand-ins for an ad SDK's load listener and placement (ad SDKs not served).
package adload

fun interface AdLoadListener {
    fun onAdLoaded()
}

class AdPlacement(@JvmField val id: String)
