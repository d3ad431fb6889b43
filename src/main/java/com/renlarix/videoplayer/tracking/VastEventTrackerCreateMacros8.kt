/*
 * Produces the string "0" for every call, leaving its VastError argument unread.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacros8 : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        return "0"
    }
}
