// Renamed name of OkHttp's internal duration check: hands on to the real library.
package httpinternal

import java.util.concurrent.TimeUnit

object HttpUtil {
    /** [duration] in milliseconds, checked to fit an int. */
    @JvmStatic fun durationMillis(duration: Long, unit: TimeUnit): Int = okhttp3.internal.checkDuration("timeout", duration, unit)
}
