// Renamed names of androidx privacysandbox's topics types (GetTopicsRequest, Topic, the continuation receiver, the
// response parser), used by topics.TopicsClient: small stand-ins over android.adservices.
package topics

import android.adservices.topics.GetTopicsResponse
import android.os.OutcomeReceiver
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** What the caller asks for: whether this call counts as an observation of the topics. */
class TopicsRequest(val shouldRecordObservation: Boolean = true)

/** One topic of the response. */
data class BannerConfig(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Long)

/** Resumes the waiting coroutine with the response or the error. */
class TopicsCallback<R>(private val continuation: Continuation<R>) : OutcomeReceiver<R, Exception> {
    override fun onResult(result: R) = continuation.resume(result)
    override fun onError(error: Exception) = continuation.resumeWithException(error)
}

/** Runs each task on the calling thread. */
fun directExecutor(): Executor = Executor { it.run() }

/** Reads both the plain and the encrypted topics of a response. */
object ResponseParser {
    fun parse(response: GetTopicsResponse) = TopicsResult(
        response.topics.map { BannerConfig(it.taxonomyVersion, it.modelVersion, it.topicId.toLong()) },
        response.encryptedTopics,
    )
}
