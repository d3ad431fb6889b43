/*
 * Computes one of six results from a single source object, chosen by kind: a JPEG snapshot of a
 * view, a background load, a wrapped JavaScript reply proxy, a disk cache cleanup, a decoded image
 * and one other value. Each branch casts source to the type it needs.
 */
package app.ads.loader

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Binder
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import diskcache.DiskCache
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URL
import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import webbridge.JsReplyProxy

class ResultCallable(val source: Any?, val kind: Int) : Callable<Any?> {

    /**
     * Holding the view weakly lets it be collected while the task waits, and the call then yields
     * an empty string.
     */
    constructor(view: View?) : this(WeakReference(view), 1)

    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> return (source as FirebaseAnalytics).a.zze()
            1 -> {
                val view = (source as WeakReference<*>).get() as View? ?: return ""
                // Bitmap.createBitmap rejects a zero width or height, so a view that has not been
                // laid out also yields an empty string.
                if (view.getWidth() == 0 || view.getHeight() == 0) return ""
                // RGB_565 drops alpha and uses two bytes per pixel, so a 100 by 50 view needs a
                // 10,000 byte bitmap before JPEG compression at quality 10. NO_WRAP keeps the
                // Base64 text on one line.
                val bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565)
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)

                    val outputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream)
                    val base64String = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)

                    return base64String
            }
            2 -> {
                val loader = source as androidx.loader.content.a_2
                loader.g.set(true)
                var result: Any? = null
                try {
                    // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND, which lowers this worker
                    // below normal threads for the load.
                    android.os.Process.setThreadPriority(10)
                    result = loader.j.onLoadInBackground()
                    Binder.flushPendingCommands()
                } catch (error: Throwable) {
                    // On failure the flag is set and the exception rethrown, but the finally block
                    // first passes the result to loader.a; that result is null unless only the
                    // flush failed.
                    try {
                        loader.f.set(true)
                        throw error
                    } finally {
                        loader.a(result)
                    }
                }
                loader.a(result)
                return result
            }
            3 -> {
                val holder = JsReplyProxy()
                holder.boundaryInterface = source as JsReplyProxyBoundaryInterface
                return holder
            }
            4 -> {
                val impl = source as DiskCache
                synchronized(impl) {
                    val engine = source as DiskCache
                    // Cleanup runs only while the writer is open and holds the cache's own lock. A
                    // rebuild also resets opCount to 0.
                    if (engine.writer != null) {
                            engine.trim()
                            if (engine.needsRebuild()) {
                                engine.rebuild()
                                engine.opCount = 0
                            }
                        }

                }
                return null
            }
            else -> {
                val newDrawable =
                    BitmapFactory.decodeStream((source as URL).openStream())
                // Density 160 (DENSITY_DEFAULT) makes the drawable treat the image as mdpi, scaled
                // against the system resources.
                newDrawable.density = DisplayMetrics.DENSITY_DEFAULT
                return BitmapDrawable(Resources.getSystem(), newDrawable)
            }
        }
    }
}
