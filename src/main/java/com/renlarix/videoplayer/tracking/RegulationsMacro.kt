/*
 * Resolver for the data-regulations placeholder. It reads the current set from VideoPlayerSettings
 * on every call and ignores the error argument.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.enumCollectionToString

internal object RegulationsMacro : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        // Converts the set of applicable data regulations into a single string using the shared
        // enum-collection formatter.
        val applicableRegulations = VideoPlayerSettings.applicableDataRegulations
        return enumCollectionToString(applicableRegulations)
    }
}
