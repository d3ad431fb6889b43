package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.evolution.OnItemListener
import app.ui.binding.ItemNewsTypeBinding

class SelectableTextAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val labels = mutableListOf<String>()
    /**
     * Holds at most one position, because selecting a row clears any earlier one.
     */
    private val selectedPositions = mutableListOf<Int>()

    var listener: OnItemListener? = null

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
                // Reports a 1-based position, or null when nothing is selected. Tapping index 2
                // reports 3, and tapping it again reports null.
                listener?.onItemChanged(selectedPositions.firstOrNull()?.plus(1))
                // Redraws every row so the previously selected row also loses its highlight.
                notifyDataSetChanged()

            }
        }
    }
}
