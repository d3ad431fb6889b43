/*
 * Resolver for the video-containers placeholder. It encodes the VideoPlayerSettings value read on
 * each call and never looks at the error argument.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.encodeUriComponent

internal object VideoContainersMacro : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        // When the encoded container list comes out empty, "-1" is sent in its place.
        return VideoPlayerSettings.supportedVideoContainers.encodeUriComponent().ifEmpty { "-1" }
    }
}
