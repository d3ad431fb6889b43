/*
 * Wraps newer Android APIs for back-gesture dispatch, typed Parcelable lookup and accessibility
 * node properties so that callers reach them through one object. None of these methods checks the
 * SDK level itself, so callers have to guard them.
 */
package app.compat

import android.app.Activity
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object BackCompat {
    fun getBackDispatcher(activity: Activity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }

    // Compat for Parcelable retrieval
    fun <T> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): Any? {
        // Uses the overload that takes a class, which returns null when the key is absent.
        return bundle.getParcelable(key, clazz)
    }

    // Compat for Accessibility node ID
    fun getNodeUniqueId(info: AccessibilityNodeInfo): String? {
        return info.uniqueId
    }

    fun isNodeTextSelectable(info: AccessibilityNodeInfo): Boolean {
        return info.isTextSelectable
    }

    /**
     * Registers at default priority; both arguments are typed Any and cast, so the wrong type
     * throws ClassCastException.
     */
    fun registerBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            callback as OnBackInvokedCallback
        )
    }

    /**
     * The callback must be the same instance that was registered for unregistering to remove it.
     */
    fun unregisterBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
    }
}
