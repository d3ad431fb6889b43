// Renamed name of OkHttp's HTTP/1 exchange codec (its internals are private): the response source it reads bodies from.
package codec

import okio.BufferedSource

class StreamCodec(@JvmField val source: BufferedSource) {
    /** Set once a response body has been read to its end (or failed). */
    @JvmField var bodyComplete = false
}
