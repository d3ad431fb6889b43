// Renamed names of Glide's entry points (Glide.with, RequestManager, RequestBuilder and its options): hand on to the real Glide.
// d_2 also carries the small androidx.activity helper the app reached under that name (addCallback).
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.Transformation
import imageload.ImageLoadTarget

object b_2 {
    /** Glide.with(view) */
    @JvmStatic
    fun d(view: View): Requests = Requests(Glide.with(view))

    /** Glide's request-manager retriever for this context. */
    @JvmStatic
    fun b(context: Context): Retriever = Retriever(context)

    class Retriever(private val context: Context) {
        /** get(activity) */
        fun e(activity: FragmentActivity): Requests = Requests(Glide.with(activity))

        fun e(activity: Activity): Requests = Requests(Glide.with(activity))
    }

    /** RequestManager */
    class Requests(@JvmField val manager: RequestManager) {
        /** as(resourceClass) */
        fun <T> i(resourceClass: Class<T>): j_2<T> = j_2(manager.`as`(resourceClass))
    }
}

/** RequestBuilder */
class j_2<T>(@JvmField val builder: RequestBuilder<T>) {
    /** load(model) */
    fun F(model: Any?): j_2<T> = j_2(builder.load(model))

    /** centerCrop() */
    fun s(): j_2<T> = j_2(builder.centerCrop())

    /** transform(transformation) */
    fun w(transformation: Transformation<Bitmap>, isRequired: Boolean): j_2<T> =
        j_2(if (isRequired) builder.transform(transformation) else builder.optionalTransform(transformation))

    /** dontAnimate() */
    fun m(): j_2<T> = j_2(builder.dontAnimate())

    /** into(imageView) */
    fun C(view: ImageView): ImageLoadTarget<T> = builder.into(ImageLoadTarget<T>(view))
}

object d_2 {
    /** dispatcher.addCallback(owner, enabled = true, onBackPressed) in its defaults form (mask bit 1: no owner). */
    @JvmStatic
    fun F(
        dispatcher: OnBackPressedDispatcher,
        owner: LifecycleOwner?,
        onBackPressed: (OnBackPressedCallback) -> Any?,
        mask: Int
    ): OnBackPressedCallback {
        // Always created enabled, because this form takes no enabled argument; the androidx
        // addCallback defaults enabled to true but lets it be false.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed(this)
            }
        }
        if (owner != null && mask and 1 == 0) dispatcher.addCallback(owner, callback) else dispatcher.addCallback(callback)
        return callback
    }
}
