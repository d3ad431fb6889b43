// Stand-in for media3's SurfaceSyncGroupCompatV34 (media3 not served): the sync group it holds.
package app.view

import android.window.SurfaceSyncGroup

class SurfaceSyncHelper {
    @JvmField var syncGroup: SurfaceSyncGroup? = null
}
