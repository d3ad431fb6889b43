/*
 * Two abstract adapter bases that add only a shared row list and a click callback, plus four bare
 * view holders that bind no views. Neither base fills, binds or notifies; subclasses do that.
 */
package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row lists whose clicks go through ViewClickLambda: items are the rows, onItemClick the callback a
 * click hands the row to.
 */
abstract class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any?>()
    /**
     * Typed Any?, so a caller must cast it before invoking it, whereas OptionListAdapter below
     * types its callback as a function.
     */
    var onItemClick: Any? = null
}

abstract class OptionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any?>()
    var onItemClick: ((Any) -> Unit)? = null
}

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view)

class StyleViewHolder(view: View) : RecyclerView.ViewHolder(view)

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view)
