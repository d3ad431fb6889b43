/*
 * inflate creates one partner row and finds its image by id; the binding keeps the root and that
 * image.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.milerio.animal.aimix.R

/** A partner row of the choose-character grid (R.layout.item_couple): its image. */
class ItemCoupleBinding(private val rootView: View, val image: AppCompatImageView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCoupleBinding {
            val view = inflater.inflate(R.layout.item_couple, parent, attachToParent)
            // A layout without couple_image throws an exception here, since the image parameter
            // cannot be null.
            return ItemCoupleBinding(view, view.findViewById(R.id.couple_image))
        }
    }
}
