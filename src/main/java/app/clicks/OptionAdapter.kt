/*
 * Shows each speed label as a row, marks the row at selectedIndex, and gives every row its own
 * IndexClickListener that carries this adapter and the row position.
 */
package app.clicks

import com.milerio.animal.aimix.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The playback-speed list of the control panel's settings popup; a tap applies the speed (IndexClickListener kind 0). */
class OptionAdapter(
    val owner: PlayerControlPanel,
    val labels: Array<String>,
    val values: FloatArray
) : RecyclerView.Adapter<TextHolder>() {

    /**
     * Starts at 1, which in the panel's list is the 1x entry.
     */
    var selectedIndex = 1

    /**
     * The count comes from values, so labels needs at least as many entries or binding a row
     * fails.
     */
    override fun getItemCount(): Int = values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextHolder =
        TextHolder(owner, LayoutInflater.from(owner.context).inflate(R.layout.item_player_option, parent, false))

    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        holder.mainText.text = labels[position]
        // The mark is the view's selected state, so a changed selectedIndex shows only on rows
        // that are bound again.
        holder.itemView.isSelected = position == selectedIndex
        holder.itemView.setOnClickListener(IndexClickListener(this, position, 0))
    }
}
