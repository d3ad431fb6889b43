// Stand-in for DataTransport's clocks (not served): kind 1 the wall time, any other kind the time
// since boot, in milliseconds.
package timing

import android.os.SystemClock
import time.Clock

class ClockSource(private val kind: Int) : Clock {
    override fun getTime(): Long = if (kind == 1) System.currentTimeMillis() else SystemClock.elapsedRealtime()
}
