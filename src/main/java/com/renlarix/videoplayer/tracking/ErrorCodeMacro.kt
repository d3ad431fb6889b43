/*
 * Resolver for the error-code placeholder, the only resolver here whose output depends on its
 * VastError argument.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object ErrorCodeMacro : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        // Yields "-1" when there is no error or it lacks a code.
        return vastError?.errorCode?.toString() ?: "-1"
    }
}
