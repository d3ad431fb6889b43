// Stand-in for XXPermissions (com.hjq.permissions, not served): asks through the platform's permission API
// (a headless fragment with the Activity Result API) and answers what the system (or Robolectric's shadow
// application) grants.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val activity: FragmentActivity) {

    private val permissions = ArrayList<String>()

    fun permission(permission: String): XXPermissions = apply {
        if (permission !in permissions) permissions.add(permission)
    }

    /** Answers at once when everything is granted; otherwise asks the system and answers with its result. */
    fun request(callback: OnPermissionCallback) {
        val missing = permissions.filter { !isGranted(activity, it) }
        if (missing.isEmpty()) {
            callback.onGranted(ArrayList(permissions), true)
            return
        }
        // Every permission, special ones included, goes through one runtime request, while the
        // library opens settings pages for special permissions.
        val request = RequestFragment()
        request.asked = ArrayList(permissions)
        request.callback = callback
        activity.supportFragmentManager.beginTransaction().add(request, RequestFragment.TAG).commitAllowingStateLoss()
    }

    /** The headless fragment that asks for the permissions and removes itself with the answer. */
    class RequestFragment : Fragment() {
        var asked: ArrayList<String> = ArrayList()
        var callback: OnPermissionCallback? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val host = activity
            val granted = ArrayList(asked.filter { result[it] == true || (host != null && isGranted(host, it)) })
            val denied = ArrayList(asked.filter { it !in granted })
            val answer = callback
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (answer == null) return@registerForActivityResult
            if (granted.isNotEmpty()) answer.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                answer.onDenied(denied, host != null && isDoNotAskAgainPermissions(host, denied))
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (callback == null) {
                // Recreated without its request: nothing to ask.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            launcher.launch(asked.toTypedArray())
        }

        companion object {
            const val TAG = "XXPermissions.request"
        }
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment): XXPermissions = XXPermissions(fragment.requireActivity())

        @JvmStatic
        fun with(activity: FragmentActivity): XXPermissions = XXPermissions(activity)

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** A permission is denied for good when it is not granted and the system gives no rationale to ask again. */
        @JvmStatic
        fun isDoNotAskAgainPermissions(activity: Activity, permissions: List<String>): Boolean =
            permissions.any {
                !isGranted(activity, it) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }

        /** Opens the app's settings page, where the user can grant the permissions. */
        @JvmStatic
        fun startPermissionActivity(fragment: Fragment, permissions: List<String>) {
            val context = fragment.context ?: return
            // The permissions list is ignored here, while the library picks a settings page suited
            // to the permissions.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
            fragment.startActivity(intent)
        }
    }
}
