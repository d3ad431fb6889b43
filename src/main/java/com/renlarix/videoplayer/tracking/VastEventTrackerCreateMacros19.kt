/*
 * Ignores its VastError argument, even null, and always yields the string "-1".
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacros19 : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        return "-1"
    }
}
