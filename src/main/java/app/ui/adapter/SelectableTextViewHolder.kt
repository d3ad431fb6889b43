package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNewsTypeBinding

/** A row of SelectableTextAdapter: one selectable label. */
class SelectableTextViewHolder(
    val adapter: SelectableTextAdapter,
    val binding: ItemNewsTypeBinding
) : RecyclerView.ViewHolder(binding.root)
