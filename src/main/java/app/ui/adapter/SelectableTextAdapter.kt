package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNewsTypeBinding

class SelectableTextAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val labels = mutableListOf<String>()
    /**
     * Holds at most one position, because selecting a row clears any earlier one.
     */
    val selectedPositions = mutableListOf<Int>()

    /** Told after each tap whether a row is now selected. */
    var onClick: ((Boolean) -> Unit)? = null

    /** Shows these labels, with nothing selected. */
    fun updateItems(items: List<String>) {
        labels.clear()
        labels.addAll(items)
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    /** The labels of the selected rows, in the order they were selected. */
    fun getSelectedLabels(): List<String> = selectedPositions.map { labels[it] }

    override fun getItemCount(): Int {
        return labels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNewsTypeBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectableTextViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SelectableTextViewHolder
        with(holder.binding) {
            target.text = labels.get(holder.bindingAdapterPosition)
            target.isSelected = selectedPositions.contains(
                holder.bindingAdapterPosition
            )
            dependency.setOnClickListener {
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // Tapping the selected row deselects it and leaves nothing selected.
                if (selectedPositions.contains(bindingAdapterPosition)) {
                    selectedPositions.remove(bindingAdapterPosition)
                } else {
                    selectedPositions.clear()
                    selectedPositions.add(bindingAdapterPosition)
                }
                // Reports whether a row is selected: tapping a row reports true, tapping it again
                // reports false.
                onClick?.invoke(selectedPositions.isNotEmpty())
                // Redraws every row so the previously selected row also loses its highlight.
                notifyDataSetChanged()

            }
        }
    }
}
