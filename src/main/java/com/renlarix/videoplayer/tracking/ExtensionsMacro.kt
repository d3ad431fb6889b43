/*
 * Resolver for the extensions placeholder; it returns the same value for every call and every
 * error.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object ExtensionsMacro : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        // Fixed literal "AdVerifications", returned unencoded and independent of the error.
        return "AdVerifications"
    }
}
