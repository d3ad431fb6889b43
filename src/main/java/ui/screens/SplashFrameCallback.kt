/*
 * Drives the splash animations from Choreographer frames. Kind 0 drives a ProgressSplash; any
 * other kind drives a ShimmerLimit. Each frame computes progress from the elapsed time, applies it
 * to the view, and posts itself again until the view's running flag is false.
 */
package ui.screens

import android.view.Choreographer
import com.milerio.animal.aimix.ui.customs.ProgressSplash
import com.milerio.animal.aimix.ui.customs.ShimmerLimit

/**
 * The frame callback of the animated splash views: kind 0 moves the ProgressSplash fill, kind 1
 * moves the ShimmerLimit band. Each frame reposts itself while the view is running.
 */
class SplashFrameCallback(private val view: Any, private val kind: Int) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        when (kind) {
            0 -> with(view as ProgressSplash) {
                // Returning without reposting is what ends the loop once the view stops.
                if (!running) return
                // The bar fills once per duration and starts again while the splash is still up.
                val elapsedMs = (System.nanoTime() - startTime) / 1_000_000L
                // Elapsed time wraps at duration. With a duration of 1000 ms, 2500 ms elapsed
                // gives 500 / 1000 = 0.5, a half-filled bar.
                progress = (elapsedMs % duration).toFloat() / duration
                choreographer.postFrameCallback(this@SplashFrameCallback)
            }
            else -> with(view as ShimmerLimit) {
                if (!running) return
                // Uses the same timing as the bar: at 0.5 of the cycle, the band sits at half of
                // bounds.right.
                val elapsedMs = (System.nanoTime() - startTime) / 1_000_000L
                // The band crosses the whole width once per duration.
                translateX = bounds.right * ((elapsedMs % duration).toFloat() / duration)
                // The path is rebuilt from translateX and the view is redrawn before the next
                // frame is posted.
                updatePath()
                invalidate()
                choreographer.postFrameCallback(this@SplashFrameCallback)
            }
        }
    }
}
