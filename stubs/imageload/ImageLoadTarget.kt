// Renamed name of Glide's ImageView target (ViewTarget with its size helper): hands on to Glide's ImageViewTarget.
package imageload

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback

class ImageLoadTarget<Z>(view: ImageView) : ImageViewTarget<Z>(view) {
    /** The size helper: set waitForLayout (c) to wait for a layout pass before measuring. */
    class SizeHelper {
        @JvmField
        var waitForLayout = false

        @JvmField
        var c = false
    }

    @JvmField
    val sizeHelper = SizeHelper()

    @JvmField
    val c = sizeHelper

    /** clearOnDetach() */
    fun i(): ImageLoadTarget<Z> {
        clearOnDetach()
        return this
    }

    override fun getSize(cb: SizeReadyCallback) {
        if (sizeHelper.waitForLayout || sizeHelper.c) {
            @Suppress("DEPRECATION")
            waitForLayout()
        }
        super.getSize(cb)
    }

    override fun setResource(resource: Z?) {
        when (resource) {
            is Drawable -> view.setImageDrawable(resource)
            is Bitmap -> view.setImageBitmap(resource)
            null -> view.setImageDrawable(null)
        }
    }
}
