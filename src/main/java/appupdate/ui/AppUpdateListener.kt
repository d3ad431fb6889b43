/*
 * Forwards every install state, wrapped by a_2, to the function given at construction, and drops
 * what that function returns.
 */
package appupdate.ui

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import z6.a_2

/**
 * The install-state listener of the in-app update: each state goes to [callback] (UpdateCallback
 * kind 0, which offers the restart once the update is downloaded).
 */
class AppUpdateListener(private val callback: (Any?) -> Any?) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        callback(a_2(state))
    }
}
