/*
 * Picks how requests are built and responses parsed from a fixed version number given at
 * construction. For versions 0, 1, 2 and 4 the request carries the caller's
 * shouldRecordObservation flag, and any other version falls back to the base request. Responses go
 * through ResponseParser for versions 0 and 2 and through the base per-topic mapping otherwise.
 * Version 1, for example, passes the flag but uses base parsing, while version 3 uses the base
 * path for both.
 */
package topics

import android.annotation.SuppressLint
import androidx.annotation.RequiresApi
import app.clicks.GetTopicsRequests
import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager

class VersionedTopicsClient(manager: TopicsManager, private val version: Int) :
    TopicsClient(manager) {

    /**
     * Callers must be on API level 31 or higher, and the lint suppression means nothing here
     * checks that at runtime.
     */
    @SuppressLint("NewApi")
    @RequiresApi(31)
    override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        // The four branches are identical, so only membership in {0, 1, 2, 4} decides whether the
        // flag is set.
        when (version) {
            0 -> {
                return GetTopicsRequests.wrap(GetTopicsRequests.newBuilder())
                    .setShouldRecordObservation(request.shouldRecordObservation)
                    .build()
            }

            1 -> {
                return GetTopicsRequests.wrap(GetTopicsRequests.newBuilder())
                    .setShouldRecordObservation(request.shouldRecordObservation)
                    .build()
            }

            2 -> {
                return GetTopicsRequests.wrap(GetTopicsRequests.newBuilder())
                    .setShouldRecordObservation(request.shouldRecordObservation)
                    .build()
            }

            4 -> {
                return GetTopicsRequests.wrap(GetTopicsRequests.newBuilder())
                    .setShouldRecordObservation(request.shouldRecordObservation)
                    .build()
            }
        }
        // Reached for every other version, including negative ones, and the resulting request
        // omits shouldRecordObservation.
        return super.buildRequest(request)
    }

    @SuppressLint("NewApi")
    @RequiresApi(31)
    override fun parseResponse(response: GetTopicsResponse): TopicsResult {
        // Only versions 0 and 2 are routed to ResponseParser.
        when (version) {
            0 -> {
                return ResponseParser.parse(response)
            }

            2 -> {
                return ResponseParser.parse(response)
            }
        }
        // Versions 1 and 4 reach this base mapping even though their requests passed the flag.
        return super.parseResponse(response)
    }

}
