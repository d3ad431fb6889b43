/*
 * Turns the callback-based TopicsManager call into a suspending function. getTopics first asks
 * buildRequest for a platform request, then suspends until TopicsCallback resumes the continuation
 * with a response, and finally maps that response through parseResponse. Subclasses change
 * behaviour only through these two open hooks. The base request is built from an empty builder and
 * does not read the TopicsRequest argument.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.clicks.GetTopicsRequests
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayList

abstract class TopicsClient(private val manager: TopicsManager) {

    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequests.wrap(GetTopicsRequests.newBuilder()).build()
    }

    open fun parseResponse(response: GetTopicsResponse): TopicsResult {

        // Each platform topic becomes one BannerConfig of taxonomy version, model version and
        // topic id, widened to Long and kept in response order.
        val topic: MutableList<BannerConfig> = ArrayList()
        for (ele in response.topics) {
            topic.add(
                BannerConfig(
                    ele.taxonomyVersion.toLong(), ele.modelVersion
                    .toLong(), ele.topicId.toLong()
                )
            )
        }

        return TopicsResult(topic)
    }

    open suspend fun getTopics(request: TopicsRequest): TopicsResult {
        val clientRequest = buildRequest(request)

        // parseResponse runs only after the callback resumes the continuation.
        return suspendCancellableCoroutine<GetTopicsResponse> { continuation ->

            manager.getTopics(clientRequest, directExecutor(), TopicsCallback(continuation))
        }.let { parseResponse(it) }
    }

}
