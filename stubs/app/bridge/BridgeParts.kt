// Stand-ins for androidx.webkit's JavaScriptReplyProxy and WebViewFeature lookup (androidx.webkit not served: no
// WebView provider, so no feature is supported), and the renamed private members of Material's SwipeDismissBehavior
// that MultiPurposeAdapter reads (handed on to the real behaviour's fields).
package app.bridge

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior

class ReplyProxy(@JvmField val boundary: Any?)

object WebViewFeatureSet {
    @JvmField val payloadFeature = Feature()

    class Feature {
        fun isSupportedByWebView() = false
    }
}

/**
 * Reads a private field by reflection; a name the class lacks throws NoSuchFieldException.
 */
private fun SwipeDismissBehavior<*>.field(name: String): Any? =
    SwipeDismissBehavior::class.java.getDeclaredField(name).let { it.isAccessible = true; it.get(this) }

internal fun SwipeDismissBehavior<*>.r(child: View) = canSwipeDismissView(child)
internal val SwipeDismissBehavior<*>.e: Int get() = field("swipeDirection") as Int
internal val SwipeDismissBehavior<*>.b: app.dispatch2.ElementDispatcher? get() = field("listener") as app.dispatch2.ElementDispatcher?
