// Stand-in for the renamed ad SDK's callback (not served).
package com.renlarix.sdk.internal

interface Callback {
    fun call(value: Any?)
}
