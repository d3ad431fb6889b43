/*
 * Returns "5" on every invocation; the VastError parameter, nullable, goes unused.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacros41 : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        return "5"
    }
}
