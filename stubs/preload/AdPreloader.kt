// Stand-in for the MAX app-open ad preloader's shared state (AppLovin not served).
package preload

class AdPreloader {
    @JvmField var loadedFlag = false

    companion object {
        private val instance = AdPreloader()
        @JvmStatic fun getInstance() = instance
    }
}
