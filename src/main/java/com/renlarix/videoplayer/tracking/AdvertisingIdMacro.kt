/*
 * Tracking-URL macro resolver for the advertising id. It reads VideoPlayerSettings on each call
 * and ignores the error argument.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError

internal object AdvertisingIdMacro : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        // The advertising id is passed through unencoded; a null id gives "-1".
        return VideoPlayerSettings.advertisingId ?: "-1"
    }
}
