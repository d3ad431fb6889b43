/*
 * Resolver for the limit-ad-tracking placeholder. It reads the same VideoPlayerSettings flag that
 * makes LatLongMacro return "-2".
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError

internal object LimitAdTrackingMacro : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        // Flag rendered as "1" when limit tracking is on, else "0".
        return if (VideoPlayerSettings.isLimitTrackingEnabled) "1" else "0"
    }
}
