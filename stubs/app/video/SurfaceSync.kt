// Renamed names of media3's API 34 surface-sync helpers: hand on to the framework's SurfaceSyncGroup and Transaction.
package app.video

import android.view.SurfaceControl
import android.window.SurfaceSyncGroup

object SyncGroupFactory {
    @JvmStatic fun newSyncGroup() = SurfaceSyncGroup("exo-sync")
}

object TransactionFactory {
    @JvmStatic fun newTransaction() = SurfaceControl.Transaction()
}

class SyncCompletion(@JvmField val kind: Int) : Runnable {
    override fun run() {}
}
