/*
 * Always returns the string "0", ignoring whichever VastError, or null, arrives.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacros37 : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        return "0"
    }
}
