/*
 * Singleton function whose result is always "-1", whatever VastError is passed.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacros20 : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        return "-1"
    }
}
