// Stand-in for an ad SDK's load task (ad SDKs not served): its cache, request and loaded ad.
package adtasks

class AdLoadTask(@JvmField val cache: Any?, @JvmField val request: Any?) {
    @JvmField var ad: Any? = null
}
