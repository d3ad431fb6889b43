// Stand-in for Mintegral's auto-play countdown (not served): keeps the seconds left and the tick count its listener updates.
package com.mbridge.msdk.video.dynview.countdown

class AutoPlayCountDown {
    private var leftOverCountTime = 0
    private var countTimeForReport = 0

    companion object {
        @JvmStatic fun setLeftOverCountTime(countDown: AutoPlayCountDown, seconds: Int) { countDown.leftOverCountTime = seconds }
        @JvmStatic fun getLeftOverCountTime(countDown: AutoPlayCountDown): Int = countDown.leftOverCountTime
        @JvmStatic fun setCountTimeForReport(countDown: AutoPlayCountDown, count: Int) { countDown.countTimeForReport = count }
        @JvmStatic fun getCountTimeForReport(countDown: AutoPlayCountDown): Int = countDown.countTimeForReport
        /** The countdown ended; the stand-in has no player to go on to. */
        @JvmStatic fun onCountDownFinish(countDown: AutoPlayCountDown, params: Map<*, *>?) {}
    }
}
