/*
 * Yields the constant string "1"; its VastError argument has no effect whatsoever.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacros4 : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        return "1"
    }
}
