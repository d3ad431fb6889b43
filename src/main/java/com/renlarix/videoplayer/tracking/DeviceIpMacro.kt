/*
 * Resolver for the device-IP placeholder. It returns the URI-encoded IP from VideoPlayerSettings,
 * reads it on every call and takes nothing from the error argument.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.encodeUriComponent

internal object DeviceIpMacro : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        // Read once so the null check and the encoding use the same value.
        val ip = VideoPlayerSettings.deviceIp
        // An unknown IP falls back to "-1", which is left unencoded.
        return if (ip != null) ip.encodeUriComponent() else "-1"
    }
}
