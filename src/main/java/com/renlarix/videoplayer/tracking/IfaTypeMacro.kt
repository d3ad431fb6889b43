/*
 * Resolver for the identifier-type placeholder. Its value comes from the IfaType enum, not from
 * device state or the error.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.sdk.rtb.IfaType
import com.renlarix.videoplayer.model.VastError

internal object IfaTypeMacro : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        // Always reports the ANDROID_ID type, whatever identifier value is actually sent.
        return IfaType.ANDROID_ID.value
    }
}
