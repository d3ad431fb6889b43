/*
 * Holds the views of one collection card: the CardView root, the image inside it, and an Int kind
 * passed in unchanged.
 */
package model

import com.milerio.animal.aimix.R
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/** A collection card of the tab lists (layout R.layout.item_collection_card): the card and its image. */
class CardBinding(val kind: Int, private val rootView: CardView, val image: AppCompatImageView) : ViewBinding {
    override fun getRoot(): CardView = rootView
}
