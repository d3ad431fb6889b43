// Stand-in for the renamed ad SDK's VAST error (not served): the VAST error code it reports.
package com.renlarix.videoplayer.model

enum class VastError(val errorCode: Int) {
    GENERAL_PLAYBACK_FAILURE(400),
}
