/*
 * Resolver for the latitude-longitude placeholder. On every call it reads the limit-tracking flag
 * first and then the last known location.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.sdk.device.lastKnownLocationData
import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError

internal object LatLongMacro : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        return when {
            // Limit-tracking takes priority: "-2" is returned before location is even read.
            VideoPlayerSettings.isLimitTrackingEnabled -> "-2"
            else -> {
                // Null when no last known location exists, which leads to "-1".
                val deviceLocation: Pair<Double, Double>? = lastKnownLocationData?.run {
                    // Both coordinates come from the one location object read here, so latitude
                    // and longitude always belong to the same fix.
                    latitude to longitude
                }
                // Formats as "latitude,longitude", e.g. 40.7,-74.0, with no encoding applied.
                if (deviceLocation != null) {
                    "${deviceLocation.first}" + "," + "${deviceLocation.second}"
                } else {
                    "-1"
                }
            }
        }
    }
}
