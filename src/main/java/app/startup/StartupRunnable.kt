/*
 * Runs once on the executor passed in. It signals the ad layer, then shuts that executor down so
 * its thread can end after this task.
 */
package app.startup

import app.config.StartupConfig
import com.milerio.animal.aimix.App
import java.util.concurrent.ExecutorService

/**
 * The background startup step that SwitchTask starts on its own single-thread executor when the
 * config asks for it (option 1: the start waits for the ads). kind is its slot in the merged class;
 * the step tells the ad layer it is set up, then releases the executor made for it.
 */
class StartupRunnable(
    @JvmField val kind: Int,
    @JvmField val config: StartupConfig,
    @JvmField val app: App,
    @JvmField val executor: ExecutorService
) : Runnable {
    override fun run() {
        ads.AdsManager.onInitialized()
        // shutdown does not interrupt this running task.
        executor.shutdown()
    }
}
