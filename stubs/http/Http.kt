// Renamed names of OkHttp's client, headers, request builder and response: hand on to the real library (the client's
// Builder constructor and the Headers array constructor are not public in OkHttp, so small wrappers stand in).
package http

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

typealias HttpRequestBuilder = Request.Builder
typealias HttpResponse = okhttp3.Response

/** Headers from alternating names and values. */
fun HttpHeaders(namesAndValues: Array<String?>): Headers = Headers.headersOf(*namesAndValues.requireNoNulls())

class HttpClient(builder: Builder = Builder()) {
    class Builder {
        @JvmField val okBuilder = OkHttpClient.Builder()
        /** Write timeout in milliseconds. */
        @JvmField var writeTimeoutMillis = 10_000

        fun connectTimeout(timeout: Long, unit: TimeUnit) = apply { okBuilder.connectTimeout(timeout, unit) }
        fun readTimeout(timeout: Long, unit: TimeUnit) = apply { okBuilder.readTimeout(timeout, unit) }
    }

    @JvmField val client: OkHttpClient =
        builder.okBuilder.writeTimeout(builder.writeTimeoutMillis.toLong(), TimeUnit.MILLISECONDS).build()

    // Gives a fresh builder with default settings, unlike OkHttp, whose newBuilder copies this
    // client's settings.
    fun newBuilder() = Builder()
    fun newCall(request: Request) = client.newCall(request)
}
