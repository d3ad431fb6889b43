// Renamed names of AppCompat's ActivityRecreator (reflective ActivityThread.performStopActivity) and its
// LifecycleCheckCallbacks (the activity being recreated and its token).
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.IBinder
import java.lang.reflect.Method

object ActivityRecreator {
    private val activityThreadClass: Class<*>? =
        try { Class.forName("android.app.ActivityThread") } catch (e: Throwable) { null }

    /** ActivityThread.performStopActivity(IBinder, boolean, String), when the platform has it. */
    @JvmField
    val performStopWithReason: Method? = find(IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)

    /** ActivityThread.performStopActivity(IBinder, boolean). */
    val performStop: Method
        get() = find(IBinder::class.java, Boolean::class.javaPrimitiveType!!)
            ?: throw NoSuchMethodException("ActivityThread.performStopActivity")

    private fun find(vararg types: Class<*>): Method? =
        try {
            activityThreadClass?.getDeclaredMethod("performStopActivity", *types)?.apply { isAccessible = true }
        } catch (e: Throwable) {
            null
        }
}

/** The callbacks that watch the activity being recreated; token is its ActivityThread token. */
class LifecycleCallbacks(@JvmField val activity: Activity) : Application.ActivityLifecycleCallbacks {
    @JvmField
    var token: Any? = null

    /**
     * All callbacks are empty in this stub; AppCompat's LifecycleCheckCallbacks notes when the
     * watched activity starts and is destroyed, and may queue its stop on pause.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
