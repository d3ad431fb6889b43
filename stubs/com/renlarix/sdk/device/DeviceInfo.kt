// Stand-in for the renamed ad SDK's device info (not served): no known location; the system's user agent.
package com.renlarix.sdk.device

import android.location.Location

var lastKnownLocationData: Location? = null

class UserAgentInfo(val userAgent: String)

val userAgentInfo = UserAgentInfo(System.getProperty("http.agent") ?: "")
