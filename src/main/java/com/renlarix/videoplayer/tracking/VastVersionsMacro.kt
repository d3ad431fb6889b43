/*
 * Resolver for the supported-VAST-versions placeholder. It reads the list from VideoPlayerSettings
 * on each call, and the error argument plays no part.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.enumCollectionToString

internal object VastVersionsMacro : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        // Formats the supported VAST versions with the same enum-collection helper that the
        // regulations macro uses.
        val supportedVastVersions = VideoPlayerSettings.supportedVastVersions
        return enumCollectionToString(supportedVastVersions)
    }
}
