/*
 * Caches the three child views of a settings row when the row is created, so binding sets text and
 * icon without looking them up again; owner links the row back to its panel.
 */
package app.clicks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milerio.animal.aimix.R

/** A row of the control panel's settings lists (layout R.layout.item_player_option): its title, value and icon. */
class TextHolder(val owner: PlayerControlPanel, view: View) : RecyclerView.ViewHolder(view) {
    val mainText: TextView = view.findViewById(R.id.option_title)
    val subText: TextView = view.findViewById(R.id.option_value)
    val icon: ImageView = view.findViewById(R.id.option_icon)
}
