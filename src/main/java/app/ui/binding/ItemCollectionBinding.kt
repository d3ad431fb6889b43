/*
 * inflate creates one slide page and looks up its image by id; getRoot returns the view that
 * inflate returned.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.milerio.animal.aimix.R

/** A page of the home slide (R.layout.item_slide_collection): the collection's image. */
class ItemCollectionBinding(private val rootView: View, val image: AppCompatImageView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCollectionBinding {
            val view = inflater.inflate(R.layout.item_slide_collection, parent, attachToParent)
            // Because the image parameter is non-null, a layout without slide_item_image fails
            // here at construction, not at first use.
            return ItemCollectionBinding(view, view.findViewById(R.id.slide_item_image))
        }
    }
}
