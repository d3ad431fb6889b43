/*
 * inflate creates the card and finds its three children by id. The constructor just stores them,
 * and getRoot returns the stored root.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.milerio.animal.aimix.R

/**
 * A category card (R.layout.item_card_section_character): its name (tvText), its "see more"
 * button (dependency) and its characters (rvView).
 */
class ItemCardSectionCharacterBinding(
    private val rootView: View,
    val tvText: TextView,
    val dependency: View,
    val rvView: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCardSectionCharacterBinding {
            val view = inflater.inflate(R.layout.item_card_section_character, parent, attachToParent)
            // With attachToParent true, LayoutInflater returns parent rather than the card. Parent
            // then becomes the root, and the lookups search all of it.
            return ItemCardSectionCharacterBinding(view, view.findViewById(R.id.section_title),
                view.findViewById(R.id.section_see_more), view.findViewById(R.id.section_list))
        }
    }
}
