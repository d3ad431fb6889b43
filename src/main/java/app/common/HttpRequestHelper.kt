/*
 * Runs blocking GET requests through one shared client and feeds a bandwidth sampler from each
 * response that came over the network. execute builds the request from RequestParams, applies its
 * headers through addHeaders and its optional cache control, and stores the call on the params. It
 * then times the call and reads the device's received-byte counters around it. I/O failures are
 * rethrown as ConfigListener.
 */
package app.common

import android.net.TrafficStats

import com.adcolony.sdk.Y_2

import errors.ConfigListener

import executors.ExecutorHolder
import executors.ExecutorPair

import http.HttpClient
import http.HttpHeaders
import http.HttpRequestBuilder
import http.HttpResponse

import httpheaders.HeaderValidator

import httpinternal.HttpUtil

import java.io.IOException
import java.util.concurrent.TimeUnit

import requests.BandwidthSampler
import requests.RequestParams

object HttpRequestHelper {

    // Shared HTTP client with 60 second connect, read and write timeouts
    @JvmField
    val client: HttpClient = run {
        val builder = HttpClient().newBuilder()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        // The write timeout is set as a millisecond field, not through a builder call, so it goes
        // through HttpUtil.durationMillis.
        builder.writeTimeoutMillis = HttpUtil.durationMillis(60L, unit)
        HttpClient(builder)
    }

    /**
     * Add custom headers to the request.
     */
    @JvmStatic
    fun addHeaders(requestBuilder: HttpRequestBuilder, request: RequestParams) {
        // Names and values share one flat list, name then value, which is the layout handed to
        // HttpHeaders; 20 is only the starting capacity.
        val headersList: kotlin.collections.MutableList<String?> = kotlin.collections.ArrayList(20)

        try {
            request.headers?.let { headers ->
                for ((key, values) in headers.entries) {
                    values?.let { headerValues ->
                        for (value in headerValues) {
                            val headerKey = key
                            HeaderValidator.checkName(headerKey)

                            val headerValue = value
                            HeaderValidator.checkValue(headerValue, headerKey)

                            // A pair is added only after both checks pass, so the list always
                            // holds whole pairs. A failing check ends the loop and prints the
                            // stack trace, but the pairs gathered so far are still applied below.
                            // A null map or a null value list adds nothing.
                            headersList.add(headerKey)
                            headersList.add(headerValue.trim())
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        requestBuilder.headers(HttpHeaders(headersList.toTypedArray()))
    }

    /**
     * Executes the request synchronously.
     */
    @JvmStatic
    @Throws(ConfigListener::class)
    fun execute(request: RequestParams): HttpResponse {
        try {
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url(request.getUrl())

            // Add Headers
            addHeaders(requestBuilder, request)

            requestBuilder.method("GET", null)

            request.cacheControl?.let { cacheControl -> requestBuilder.cacheControl(cacheControl) }

            val okRequest = requestBuilder.build()
            val call = client.newCall(okRequest)
            // The call is stored on the params before the blocking execute, so it can be reached
            // from the params while the request runs.
            request.call = call

            val startTimeInMs = System.currentTimeMillis()
            // TrafficStats counts bytes received by the whole device, so other traffic during the
            // call is included in the sample; it returns -1 when the counter is unsupported.
            val startReceivedBytes = TrafficStats.getTotalRxBytes() // Capture RX bytes at the start

            val response = call.execute()
            val endTimeInMs = System.currentTimeMillis()

            if (response.cacheResponse == null) {
                val endReceivedBytes = TrafficStats.getTotalRxBytes() // Capture RX bytes at the end
                val responseBody = response.body!!

                // Example: counters of 1,000,000 and 1,250,000 give 250,000 bytes, sampled over
                // endTimeInMs - startTimeInMs.
                val networkBytesRead = if (startReceivedBytes != -1L && endReceivedBytes != -1L) {
                    (endReceivedBytes - startReceivedBytes)
                } else {
                    // Fallback to the content length if the TrafficStats APIs return -1.
                    responseBody.contentLength()
                }

                // Double-checked locking creates the shared sampler only once, even when several
                // threads finish requests together. It starts at quality 5 with no samples and a
                // zero average.
                if (BandwidthSampler.instance == null) {
                    synchronized(BandwidthSampler::class.java) {
                        if (BandwidthSampler.instance == null) {
                            val sampler = BandwidthSampler()
                            sampler.connectionQuality = 5
                            sampler.sampleCounter = 0
                            sampler.averageBandwidth = 0
                            BandwidthSampler.instance = sampler
                        }
                    }
                }
                BandwidthSampler.instance.updateBandwidth(networkBytesRead, endTimeInMs - startTimeInMs)
                responseBody.contentLength()

                (ExecutorHolder.getInstance().executorSupplier as ExecutorPair).backgroundExecutor.execute(Y_2(2))
            }

            return response

        } catch (e: IOException) {
            // Only IOException is wrapped; other exceptions pass through unchanged.
            throw ConfigListener(e)
        }
    }

}
