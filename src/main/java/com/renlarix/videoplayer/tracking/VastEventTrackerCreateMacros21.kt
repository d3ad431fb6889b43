/*
 * Maps any VastError, including null, to the fixed string "-1" unchanged.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacros21 : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        return "-1"
    }
}
