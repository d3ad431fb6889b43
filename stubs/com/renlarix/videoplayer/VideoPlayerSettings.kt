// Stand-in for the renamed ad SDK's video player settings (not served): values the VAST macros read, set by the host.
package com.renlarix.videoplayer

object VideoPlayerSettings {
    /** An API framework with its VAST/OpenRTB number. */
    enum class ApiFramework(val value: Int) { VPAID_1(1), VPAID_2(2), MRAID_1(3), MRAID_2(5), MRAID_3(6), OMID_1(7) }

    @JvmStatic var supportedApiFrameworks: List<ApiFramework> = emptyList()
    @JvmStatic var supportedVideoContainers: List<String> = emptyList()
    @JvmStatic var supportedVastVersions: Collection<Enum<*>> = emptyList()
    @JvmStatic var applicableDataRegulations: Collection<Enum<*>> = emptyList()
    @JvmStatic var deviceIp: String? = null
    @JvmStatic var advertisingId: String? = null
    @JvmStatic var isLimitTrackingEnabled: Boolean = false
}
