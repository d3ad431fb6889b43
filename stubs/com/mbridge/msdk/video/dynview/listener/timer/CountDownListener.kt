// Stand-in for Mintegral's countdown listener (not served).
package com.mbridge.msdk.video.dynview.listener.timer

interface CountDownListener {
    fun onTick(time: Long)
    fun onFinish()
}
