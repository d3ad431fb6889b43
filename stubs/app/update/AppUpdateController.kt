// Renamed names of Play Core's AppUpdateManager implementation and its service: hand on to a real
// AppUpdateManager (AppUpdateManagerFactory's, or the library's FakeAppUpdateManager in tests).
package app.update

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.update.internal.PlayLogger
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import z6.a_2
import z6.d_2

open class AppUpdateController(
    @JvmField val context: Context,
    @JvmField val manager: AppUpdateManager
) : d_2 {
    @JvmField
    val updateService = AppUpdateService(manager)

    override fun getAppUpdateInfo(): Task<a_2> =
        manager.appUpdateInfo.continueWith { task -> a_2(task.result) }

    override fun registerListener(listener: InstallStateUpdatedListener) = manager.registerListener(listener)

    override fun unregisterListener(listener: InstallStateUpdatedListener) = manager.unregisterListener(listener)

    override fun completeUpdate(): Task<Void> = manager.completeUpdate()

    companion object {
        /** Makes the AppUpdateManager handed on to: Play's own (a test may set the library's FakeAppUpdateManager). */
        @JvmStatic
        var managerFactory: (Context) -> AppUpdateManager = { AppUpdateManagerFactory.create(it) }

        /** The controller over Play's own AppUpdateManager. */
        @JvmStatic
        fun create(context: Context): AppUpdateController =
            AppUpdateController(context.applicationContext, managerFactory(context))
    }
}

/** The update service: its connection runs the requests of the manager it hands on to. */
class AppUpdateService(@JvmField val manager: AppUpdateManager) {
    @JvmField
    val connection: UpdateConnection? = UpdateConnection(Handler(Looper.getMainLooper()))

    companion object {
        @JvmField
        val logger = PlayLogger("AppUpdateService")
    }
}

/** The service connection: requests are posted to its handler. */
class UpdateConnection(private val handler: Handler) {
    fun getHandler(): Handler = handler
}

/**
 * A request of the update service. Kind 1 completes the update through the service's manager
 * (first = the service, payload = the package name); kind 2 runs the request in payload and fails
 * the task with anything it throws (first = the connection).
 */
class UpdateTask(
    private val first: Any,
    private val source: TaskCompletionSource<*>,
    private val errorSource: TaskCompletionSource<*>,
    private val payload: Any?,
    private val kind: Int
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            1 -> {
                val service = first as AppUpdateService
                service.manager.completeUpdate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        (source as TaskCompletionSource<Any?>).trySetResult(null)
                    } else {
                        errorSource.trySetException(task.exception ?: IllegalStateException("completeUpdate failed"))
                    }
                }
            }
            else -> try {
                (payload as Runnable).run()
            } catch (e: Exception) {
                errorSource.trySetException(e)
            }
        }
    }
}
