/*
 * Acts on a download permission request. If the permissions are permanently refused, it opens the
 * system permission page. When askAgain is set, it also shows the denied message and runs the
 * callback. It then cancels the caller's scope so the lifecycle-repeating launcher stops.
 */
package app.evolution

import com.milerio.animal.aimix.R
import android.view.View
import androidx.core.content.ContextCompat
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import com.hjq.permissions.XXPermissions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun CoroutineScope.downloadPermissionUpdater(
    count: Ref.IntRef,
    fragment: DownloadFragment,
    permissionArray: MutableList<String>,
    askAgain: Boolean,
    callback: () -> Unit
) {
    try {
        // 权限被永久拒绝时跳转到设置页
        if (fragment.requireActivity().let { XXPermissions.isDoNotAskAgainPermissions(it, permissionArray) }) {
            XXPermissions.startPermissionActivity(fragment, permissionArray)
        }
        // Both option rows are hidden and the denial text is shown. The text step is skipped if
        // the fragment has no activity, but the callback still runs.
        if (askAgain) {
            fragment.binding?.let {
                it.linearA.visibility = View.GONE
                it.linearB.visibility = View.GONE
                fragment.activity?.let { activity ->
                    it.textTwo.text = activity.getString(R.string.download_permission_denied)
                    it.textOne.visibility = View.VISIBLE
                    it.progressView.a(1)
                }
            }
            callback()
        }
        cancel()
    } finally {
        // 最后执行
        if (++count.element >= 1) {
            cancel()
        }
    }
}
