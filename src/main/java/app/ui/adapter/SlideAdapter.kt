/*
 * Backs a horizontal strip of cards whose kind is set by the constructor's type for the whole
 * adapter, not per item: characters, couples or collections. setItems replaces the contents.
 * onCreateViewHolder picks the binding and holder for that type, and onBindViewHolder casts each
 * item to the matching model, loads its image and sends taps to onItemClick with the uncast item.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.avatarBaseUrl
import app.media.coupleBaseUrl
import app.media.loadImage
import app.media.setClickListener
import app.ui.binding.CardBinding
import app.ui.binding.ItemCollectionBinding
import app.ui.binding.ItemCoupleBinding
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.data.remote.models.Character
import com.milerio.animal.aimix.models.Couple

// type: 0 = characters, 1 = couples, any other value = collections
class SlideAdapter(private val type: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every element must be of the model that matches type, or the cast in onBindViewHolder
     * throws.
     */
    val items = mutableListOf<Any?>()

    /**
     * Receives the tapped item uncast, and the listener casts it to the model it expects.
     */
    var onItemClick: ((Any?) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<Any?>) {
        // Copies the elements of data into the adapter's own list, so later changes to data do not
        // show here.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // All three branches return the same size.
        return when (type) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so every row has view type 0 and the layout depends
        // only on type.
        return when (type) {
            0 -> {
                val binding =
                    CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CharacterViewHolder(binding)
            }

            1 -> {
                val binding =
                    ItemCoupleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CoupleViewHolder(binding)
            }

            else -> {
                val binding = ItemCollectionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return CollectionViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                holder as CharacterViewHolder
                with(holder.binding) {
                    // Character and couple images build their URLs from avatarBaseUrl, and
                    // collection images from coupleBaseUrl.
                    image.loadImage(root.context.avatarBaseUrl + (items[holder.bindingAdapterPosition] as Character).avatar)
                    title.text = (items[holder.bindingAdapterPosition] as Character).name
                    root.setClickListener {
                        // The item is read at tap time through bindingAdapterPosition, not taken
                        // from the position at bind time.
                        onItemClick?.invoke(items[holder.bindingAdapterPosition])
                    }
                }

            }

            1 -> {
                holder as CoupleViewHolder
                with(holder.binding) {

                    image.loadImage(root.context.avatarBaseUrl + (items[holder.bindingAdapterPosition] as Couple).avatar)
                    root.setClickListener {
                        onItemClick?.invoke(items[holder.bindingAdapterPosition])
                    }
                }
            }

            else -> {
                holder as CollectionViewHolder
                with(holder.binding) {
                    image.loadImage(root.context.coupleBaseUrl + (items[holder.bindingAdapterPosition] as Collection).avatar)

                    root.setClickListener {
                        onItemClick?.invoke(items[holder.bindingAdapterPosition])
                    }
                }
            }
        }
    }

    /**
     * Each holder only keeps its binding and reads no adapter state.
     */
    inner class CharacterViewHolder(
        val binding: CardBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class CoupleViewHolder(
        val binding: ItemCoupleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class CollectionViewHolder(
        val binding: ItemCollectionBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
