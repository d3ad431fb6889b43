/*
 * Process-wide holder of a single ad flag, with one eagerly created instance.
 */
package consent

/**
 * The app-wide ad flag the terms screen sets while it is open (TermsFragment sets adsEnabled on
 * open and clears it in onDestroy).
 */
class ConsentManager private constructor() {
    /**
     * Volatile so that a write on one thread is seen by reads on other threads.
     */
    @Volatile
    var adsEnabled = false

    companion object {
        private val instance = ConsentManager()

        @JvmStatic
        fun getInstance(): ConsentManager = instance
    }
}
