// Stand-in for an SDK's initializer (the SDK is not served): records that it ran.
package startup

object SdkInitializer {
    @Volatile
    @JvmField
    var initialized = false

    @JvmStatic
    fun initialize() {
        initialized = true
    }
}
