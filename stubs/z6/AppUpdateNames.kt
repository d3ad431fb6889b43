// Renamed names of Play Core's in-app update API (AppUpdateManager d_2, AppUpdateInfo / InstallState
// a_2, AppUpdateOptions k): hand on to the real library (com.google.android.play:app-update).
package z6

import android.app.PendingIntent
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateIntents
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/** AppUpdateManager. The implementation is app.update.AppUpdateController. */
interface d_2 {
    fun getAppUpdateInfo(): Task<a_2>

    fun registerListener(listener: InstallStateUpdatedListener)

    fun unregisterListener(listener: InstallStateUpdatedListener)

    fun completeUpdate(): Task<Void>
}

/**
 * AppUpdateInfo (a update availability, b install status, e "already used to start a flow") and,
 * for an install-state event, InstallState (b install status).
 */
class a_2 private constructor(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val info: AppUpdateInfo?
) {
    @JvmField
    var e: Boolean = false

    constructor(info: AppUpdateInfo) : this(info.updateAvailability(), info.installStatus(), info)

    constructor(state: InstallState) : this(0, state.installStatus(), null)

    /** The PendingIntent that starts the update flow of these options; null when not allowed. */
    fun a(options: k): PendingIntent? = info?.let { AppUpdateIntents.intentFor(it, options.options) }
}

/** AppUpdateOptions of an update type (0 flexible, 1 immediate). */
class k(@JvmField val a: Int) {
    val options: AppUpdateOptions = AppUpdateOptions.defaultOptions(a)
}
