// Stand-in for a library's result relay (not served): hands a result code and its data to a receiver.
package app.ads.dispatch

import java.io.Serializable

class ResultForwarder(@JvmField val receiver: Receiver) {
    fun interface Receiver {
        fun deliver(code: Int, data: Serializable?)
    }
}
