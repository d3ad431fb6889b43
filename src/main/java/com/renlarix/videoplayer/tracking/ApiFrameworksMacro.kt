/*
 * Macro resolver that reads VideoPlayerSettings on every call, so a later change to the supported
 * frameworks shows up in the next URL built. The error argument is ignored.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.encodeUriComponent

/**
 * Joins the numeric values of every supported API framework, then URI-encodes the list so it fits
 * inside a tracking URL.
 */
internal object ApiFrameworksMacro : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        return VideoPlayerSettings.supportedApiFrameworks.map { it.value.toString() }.encodeUriComponent()
    }
}
