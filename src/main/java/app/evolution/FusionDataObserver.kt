/*
 * Handles three kinds of loaded data for a CollectionQueueFragment, and kind picks which one. Kind
 * 0 takes a map of category entries, builds a new EvolutionAdapter with optional "_native"
 * placeholder entries, and attaches it to the fragment's recycler list. Kind 1 turns characters
 * and their couples into Collection items and hands them to ShuffleCollectionsJob for the slide,
 * replacing any job held in owner.scope. Any other kind ignores the value and starts
 * LoadCollectionJob in the fragment's lifecycle scope. Every branch returns Unit.
 */
package app.evolution

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.adapter.EvolutionAdapter
import app.ui.binding.ListBinding
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.data.remote.models.Character
import com.milerio.animal.aimix.models.DNA
import coroutines.LaunchedJob
import com.facebook.appevents.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FusionDataObserver(
    private val owner: CollectionQueueFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val map = value as Map<String, Any>
                val activity = owner.activity
                // Without an attached activity nothing is built, and the list keeps its previous
                // adapter.
                if (activity != null) {
                    j_2.q(activity, "ai_fusion_data_category_success")
                    val adapter = EvolutionAdapter(activity, owner)
                    for (key in map.keys) {
                        val data = map[key]
                        val keyName = key
                        adapter.dataMap = adapter.dataMap + Pair(keyName, data)
                        val flag = adapter.flagConfig.value as Boolean
                        if (flag) {
                            // A "_native" entry follows the first item and then every sizeConfig items
                            if (adapter.dataMap.size == 1) {
                                adapter.dataMap = adapter.dataMap + Pair(keyName + "_native", null)
                            } else {
                                // The placeholders count in the size too, so with sizeConfig 3
                                // they land after keys 1, 4, 6 and 8; for example, key 4 makes the
                                // size 5, which gives offset 3 and 3 % 3 == 0.
                                val offset = adapter.dataMap.size - 2
                                val modulo = adapter.sizeConfig.value as Number
                                if (offset.toInt() % modulo.toInt() == 0) {
                                    adapter.dataMap = adapter.dataMap + Pair(keyName + "_native", null)
                                }
                            }
                        }
                    }
                    // The adapter is filled and notified before it is attached, and a null binding
                    // leaves it unattached.
                    adapter.notifyDataSetChanged()
                    val binding = owner.binding as ListBinding?
                    binding?.let {
                        it.recyclerList.adapter = adapter
                    }
                }
                return Unit
            }

            1 -> {
                // The hot couples come as characters with their partners: each pair is one fusion of
                // the slide, built as choose-character builds it.
                val collections = (value as List<Character>).flatMap { c ->
                    c.couple.map { p ->
                        Collection(0, "", p.result, p.imgCouple, p.video, DNA(c.id, c.name, c.avatar, c.category),
                            DNA(p.id, p.name, p.avatar, p.category), "recent_data")
                    }
                }
                val binding = owner.binding as ListBinding?
                if (collections.isEmpty()) {
                    binding?.let {
                        it.slideImage.visibility = View.GONE
                    }
                } else {
                    val activity = owner.activity
                    if (activity != null) {
                        j_2.q(activity, "ai_fusion_data_slide_success")
                    }
                    // This stops the previous shuffle job before its reference in owner.scope is
                    // overwritten.
                    owner.scope?.cancel()
                    owner.scope = LaunchedJob(CoroutineScope(Dispatchers.Main).launch {
                        ShuffleCollectionsJob(owner, collections)
                    })
                }
                return Unit
            }

            else -> {
                // The value is ignored here, and owner serves as both the lifecycle owner and the
                // presenter for LoadCollectionJob.
                owner.lifecycleScope.launch(Dispatchers.Main) {
                    LoadCollectionJob(owner, owner)
                }
                return Unit
            }
        }
    }
}
