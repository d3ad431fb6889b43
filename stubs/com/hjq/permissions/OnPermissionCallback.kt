// Stand-in for XXPermissions' result callback (com.hjq.permissions, not served): granted and denied permissions.
package com.hjq.permissions

interface OnPermissionCallback {
    /** allGranted: every permission asked for was granted. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** doNotAskAgain: at least one was denied for good (the system will not ask again). */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
