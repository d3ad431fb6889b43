/*
 * Forwards every call unchanged to app.media.ViewUtils and returns its result, adding no checks or
 * state of its own. @JvmStatic lets Java callers write ViewUtils.click(...) directly, without
 * going through INSTANCE.
 */
package U2

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/** The same view helpers as app.media.ViewUtils. */
object ViewUtils {
    @JvmStatic
    fun click(view: View, index: Int, handler: (View) -> Any?) = app.media.ViewUtils.onClick(view, index, handler)

    @JvmStatic
    fun loadAuthedImage(view: AppCompatImageView, url: String) = app.media.ViewUtils.loadAuthedImage(view, url)

    @JvmStatic
    fun loadResourceImage(view: AppCompatImageView, id: Int?) = app.media.ViewUtils.loadResourceImage(view, id)

    @JvmStatic
    fun getResultBaseUrl(context: Context): String = app.media.ViewUtils.getResultBaseUrl(context)
}
