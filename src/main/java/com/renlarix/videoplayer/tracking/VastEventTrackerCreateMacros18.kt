/*
 * Returns the constant string "-1" for any VastError argument, null included.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacros18 : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        return "-1"
    }
}
