// Stand-in for an SDK's consent / start-up state holder (the SDK is not served): whether start-up ran.
package common

import java.util.concurrent.atomic.AtomicBoolean

class ConsentManager private constructor() {
    @JvmField
    val started = AtomicBoolean(false)

    companion object {
        private val instance = ConsentManager()

        @JvmStatic
        fun instance(): ConsentManager = instance
    }
}
