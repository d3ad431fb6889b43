// Stand-ins for InMobi SDK internals (obfuscated, not served): a view binding manager and its listener; the stand-in binds nothing.
package com.inmobi.media

open class ya_2

open class y1_2 {
    companion object {
        /** Tells the listener of a binding event (obfuscated). */
        @JvmStatic
        fun a(manager: y1_2?, listener: ya_2?, event: Int) {}
    }
}
