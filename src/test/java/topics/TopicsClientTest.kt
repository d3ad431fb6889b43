/*
 * Runs VersionedTopicsClient under Robolectric with the application's TopicsManager. It checks
 * which versions carry TopicsRequest's observation flag into the platform request. It also checks
 * that a GetTopicsResponse becomes a TopicsResult of BannerConfig values that compare as sets.
 */
package topics

import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.Topic
import android.adservices.topics.TopicsManager
import com.milerio.animal.aimix.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TopicsClientTest {
    @get:Rule val rule = AppRule()

    @Test
    fun requestsCarryTheObservationFlagAndResponsesBecomeTopics() {
        val manager = TopicsManager.get(RuntimeEnvironment.getApplication())
        val noObservation = TopicsRequest(shouldRecordObservation = false)
        // At version 0 the built request carries the flag, so false stays false.
        assertFalse(VersionedTopicsClient(manager, 0).buildRequest(noObservation).shouldRecordObservation())
        // Version 3 builds the base request, which keeps the platform's default (record).
        assertTrue(VersionedTopicsClient(manager, 3).buildRequest(noObservation).shouldRecordObservation())

        // Each Topic has taxonomy version 2 and model version 5, and the two differ only in topic
        // id, 10 and 20.
        val response = GetTopicsResponse.Builder(listOf(Topic(2L, 5L, 10), Topic(2L, 5L, 20))).build()
        val result = VersionedTopicsClient(manager, 1).parseResponse(response)
        // Each Topic maps field for field to a BannerConfig, in the order the response gives them.
        assertEquals(listOf(BannerConfig(2, 5, 10), BannerConfig(2, 5, 20)), result.topics)
        // Results compare as sets: the same topics in another order are equal, a missing one is not.
        assertEquals(TopicsResult(listOf(BannerConfig(2, 5, 20), BannerConfig(2, 5, 10))), result)
        assertFalse(TopicsResult(listOf(BannerConfig(2, 5, 10))) == result)
    }
}
