/*
 * inflate creates the row and finds the image and check mark by id; the constructor only stores
 * them.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.milerio.animal.aimix.R

/** A selectable collection (R.layout.item_collection_check): its image and its check mark (target). */
class ItemCollectionRowBinding(
    private val rootView: View,
    val image: AppCompatImageView,
    val target: AppCompatImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCollectionRowBinding {
            val view = inflater.inflate(R.layout.item_collection_check, parent, attachToParent)
            // The image comes from R.id.ivHistory and the check mark from R.id.ivCheckArrow.
            // Passing true for attachToParent would make parent the root.
            return ItemCollectionRowBinding(view, view.findViewById(R.id.ivHistory), view.findViewById(R.id.ivCheckArrow))
        }
    }
}
