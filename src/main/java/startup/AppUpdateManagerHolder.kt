package startup

/**
 * The class names of the app's entry activities, which notification taps and relaunches target
 * through an explicit component in the app's own package.
 */
object AppUpdateManagerHolder {
    /** The launcher activity (the splash). */
    const val launcherClassName = "com.milerio.animal.aimix.ui.activities.SplashActivity"

    /** The activity push notifications open: the splash, which reads their data. */
    const val mainActivityClassName = "com.milerio.animal.aimix.ui.activities.SplashActivity"
}
