/*
 * Thin forwarders that keep no state. Every click method ends in onClick, which wraps the Kotlin
 * handler in ClickHandler and that in an IndexClickListener. The image and url methods delegate to
 * this package's top-level functions. The map methods cast the map to Any? keys and values, then
 * call the package's extensions.
 */
package app.media

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.clicks.IndexClickListener

/**
 * The helpers of ViewUtils.kt under the names the screens call them by, as one object so that
 * both Kotlin and Java reach them as ViewUtils.xxx.
 */
object ViewUtils {
    /** Sets a click that plays the sound of index (none for -1), ignores taps within 500 ms, then runs handler. */
    @JvmStatic
    fun onClick(view: View, index: Int, handler: (View) -> Any?) =
        view.setOnClickListener(IndexClickListener(index, ClickHandler(handler)))

    /**
     * Identical to onClick, as are the next four aliases.
     */
    @JvmStatic
    fun click(view: View, index: Int, handler: (View) -> Any?) = onClick(view, index, handler)

    @JvmStatic
    fun setClick(view: View, index: Int, handler: (View) -> Any?) = onClick(view, index, handler)

    @JvmStatic
    fun setClickAction(view: View, index: Int, handler: (View) -> Any?) = onClick(view, index, handler)

    @JvmStatic
    fun bindClick(view: View, index: Int, handler: (View) -> Any?) = onClick(view, index, handler)

    @JvmStatic
    fun pool(view: View, index: Int, handler: (View) -> Any?) = onClick(view, index, handler)

    @JvmStatic
    fun loadAuthedImage(view: AppCompatImageView, url: String) = view.loadAuthedImage(url)

    @JvmStatic
    fun loadImage(view: AppCompatImageView, url: String) = view.loadAuthedImage(url)

    @JvmStatic
    fun loadResourceImage(view: AppCompatImageView, id: Int?) = view.loadResourceImage(id)

    /**
     * The package is named so that the call reaches the top-level function; unqualified, it would
     * resolve to this member and recurse forever.
     */
    @JvmStatic
    fun getResultBaseUrl(context: Context): String = app.media.getResultBaseUrl(context)

    /**
     * The image base path is the avatar base url.
     */
    @JvmStatic
    fun getImageBasePath(context: Context): String = getAvatarBaseUrl(context)

    /**
     * The cast is unchecked: generics are erased, so any map passes and no key or value type is
     * checked.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getOrNull(key: Any?, map: Map<*, *>): Any? = (map as Map<Any?, Any?>).getOrNull(key)

    @JvmStatic
    fun getByKey(key: Any?, map: Map<*, *>): Any? = getOrNull(key, map)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun putEvolutionKey(map: MutableMap<*, *>, value: Any?, isPremium: Boolean) =
        (map as MutableMap<Any?, Any?>).putEvolutionKey(value, isPremium)

    @JvmStatic
    fun putListener(map: MutableMap<*, *>, value: Any?, isPremium: Boolean) = putEvolutionKey(map, value, isPremium)

    /** The handler as the click listener's callback; it gets the clicked view. */
    private class ClickHandler(private val handler: (View) -> Any?) : callbacks.ResultCallback {
        // An argument that is not a View throws ClassCastException here.
        override fun invoke(p1: Any?): Any? = handler(p1 as View)
    }
}
