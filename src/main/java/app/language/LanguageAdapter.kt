/*
 * Binds each language item's flag and name and draws the selection from selectedLanguage, which
 * firstLoad holds back. Each row gets an IndexClickListener that holds the adapter and the row
 * position. selectedFlag, selectedLanguage and firstLoad are public, and a change to them shows
 * only on rows that are bound again.
 */
package app.language

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.IndexClickListener
import app.language.model.LanguageItem
import com.milerio.animal.aimix.R

/**
 * The language list. selectedFlag / selectedLanguage start at the saved (or default) choice; a row
 * tap (IndexClickListener kind 2) hands the item to onItemClick, then selects it. The check mark
 * shows once the user has tapped a row (firstLoad false).
 */
class LanguageAdapter(
    val activity: Activity,
    val items: List<LanguageItem>,
    value: String,
    value2: String
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {

    /**
     * Kept as given; the adapter never reads it when binding.
     */
    var selectedFlag: String = value
    var selectedLanguage: String = value2
    /**
     * While true, no row shows a check, not even the saved language.
     */
    var firstLoad = true

    /** Called with the tapped item, before the selection changes. */
    var onItemClick: ((Any) -> Any?)? = null

    /** The same callback under the language screen's name. */
    var onLanguageSelected: ((Any) -> Any?)?
        get() = onItemClick
        set(value) {
            // Writes through to onItemClick, so both names always refer to one callback.
            onItemClick = value
        }

    /**
     * Caches the row's three text views once, when the row is created.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: TextView = view.findViewById(R.id.language_item_flag)
        val name: TextView = view.findViewById(R.id.language_item_name)
        val check: TextView = view.findViewById(R.id.language_item_check)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.flag.text = item.flag
        holder.name.text = item.name
        // Matches by code, not name: with selectedLanguage "en", the row whose code is "en" is
        // checked once firstLoad is false.
        val selected = !firstLoad && item.code == selectedLanguage
        holder.itemView.isSelected = selected
        // INVISIBLE keeps the check's space, so the names stay aligned across rows.
        holder.check.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        // A new listener is made on every bind, so it carries the position the row has now.
        holder.itemView.setOnClickListener(IndexClickListener(this, position, 2))
    }
}
