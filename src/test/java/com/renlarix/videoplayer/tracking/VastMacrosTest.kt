/*
 * Checks the tracking macros' text output. Each macro is driven by a static VideoPlayerSettings
 * field or by the error passed in, and non-numeric values come out URI-encoded. The @After method
 * puts the three fields back, because static settings outlive a test.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class VastMacrosTest {
    /**
     * Runs even when an assertion fails, so later tests see the defaults.
     */
    @After fun reset() {
        VideoPlayerSettings.deviceIp = null
        VideoPlayerSettings.isLimitTrackingEnabled = false
        VideoPlayerSettings.supportedApiFrameworks = emptyList()
    }

    @Test
    fun macrosFillFromTheSettingsAndTheError() {
        // Error code, or -1 without an error.
        assertEquals("400", ErrorCodeMacro(VastError.GENERAL_PLAYBACK_FAILURE))
        assertEquals("-1", ErrorCodeMacro(null))

        // Device IP: -1 when unknown, else URI-encoded.
        assertEquals("-1", DeviceIpMacro(null))
        VideoPlayerSettings.deviceIp = "fe80::1"
        // Each colon is encoded as %3A, so "fe80::1" becomes "fe80%3A%3A1".
        assertEquals("fe80%3A%3A1", DeviceIpMacro(null))

        // API frameworks: their numbers, joined and encoded.
        VideoPlayerSettings.supportedApiFrameworks =
            listOf(VideoPlayerSettings.ApiFramework.VPAID_2, VideoPlayerSettings.ApiFramework.OMID_1)
        // VPAID_2 gives 2 and OMID_1 gives 7; they are joined with a comma, encoded as %2C.
        assertEquals("2%2C7", ApiFrameworksMacro(null))

        // Limit tracking: flag 1/0, and the location macro says -2 before reading any location.
        assertEquals("0", LimitAdTrackingMacro(null))
        assertEquals("-1", LatLongMacro(null))
        VideoPlayerSettings.isLimitTrackingEnabled = true
        assertEquals("1", LimitAdTrackingMacro(null))
        // With limit tracking on, the flag becomes 1 and the location macro changes from -1 to -2.
        assertEquals("-2", LatLongMacro(null))
    }
}
