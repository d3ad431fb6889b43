/*
 * Forwards the view, index and handler unchanged to app.media.ViewUtils.onClick, as a static call
 * that Java code can reach.
 */
package views

import android.view.View

/** The click helper of app.media.ViewUtils. */
object ViewUtils {
    @JvmStatic
    fun setOnClick(view: View, index: Int, handler: (View) -> Any?) = app.media.ViewUtils.onClick(view, index, handler)
}
