/*
 * Resolver for the user-agent placeholder. It reads userAgentInfo on each call and never uses the
 * error argument.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.sdk.device.userAgentInfo
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.encodeUriComponent

/**
 * URI-encodes the device user agent, whose spaces and slashes would otherwise break the URL.
 */
internal object DeviceUserAgentMacro : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        return userAgentInfo.userAgent.encodeUriComponent()
    }
}
