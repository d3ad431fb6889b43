/*
 * Provides three independent static helpers: a check before showing a dialog, an image load, and
 * the naming rule for kept requests, under which requests with the same name share one key.
 */
package helpers

import android.app.Activity
import android.widget.ImageView
import app.core2.WorkRequest
import com.bumptech.glide.Glide

/** Small helpers of the server-config dialogs and the signal loader. */
object AdManagerHolder {
    /** A dialog can show only over an activity that is neither finishing nor destroyed. */
    @JvmStatic
    fun canShowDialog(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    /** Loads the image at url into the view. */
    @JvmStatic
    fun loadImage(imageView: ImageView, activity: Activity, url: String) {
        // Glide.with(activity) ties the load to the activity's lifecycle, so Glide cancels it when
        // the activity is destroyed.
        Glide.with(activity).load(url).into(imageView)
    }

    /** The key a request is kept under. */
    @JvmStatic
    fun keyFor(request: WorkRequest): String = request.name
}
