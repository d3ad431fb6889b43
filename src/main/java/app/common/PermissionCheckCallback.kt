/*
 * Routes the permission library's result for the download screen: a full grant runs the download
 * callback at once, and a denial starts a main-thread coroutine that passes the denied permissions
 * and the do-not-ask-again flag to downloadPermissionLauncher.
 */
package app.common

import androidx.lifecycle.lifecycleScope
import app.evolution.downloadPermissionLauncher
import com.hjq.permissions.OnPermissionCallback
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The download screen's storage permission answer: granted runs the download; denied goes to
 * downloadPermissionLauncher, which opens the settings when it is denied for good and otherwise
 * tells the user and goes on.
 */
class PermissionCheckCallback(
    private val fragment: DownloadFragment,
    private val callback: () -> Unit
) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant runs nothing here; the callback needs allGranted.
        if (allGranted) callback()
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // Launched in the fragment's lifecycle scope, so the follow-up is dropped if the fragment
        // is destroyed first.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            downloadPermissionLauncher(fragment, fragment, permissions, doNotAskAgain, callback)
        }
    }
}
