/*
 * Shows a three-column grid of Collection entries whose source is chosen by dataKey, either
 * "favorite_data" or "recent_data". setupViews creates the adapter, registers a
 * CollectionDataHandler on the view model for the chosen source and observes
 * viewModel.getCollections with a ViewClickLambda. renderCollections hands a loaded list to
 * CollectionFilterTask, which dedupes it by avatar. CollectionDataHandler reads the adapter field
 * later, so that field stays null until setupViews has run with an activity attached.
 */
package app.evolution

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.clicks.CollectionAdapter
import app.home.CollectionViewModel
import app.bridge2.DelegateHolder
import app.semaphore.ViewClickLambda
import app.ui.binding.DetailPageBinding
import com.milerio.animal.aimix.R
import base.ViewBindingFragment as CollectionBaseFragment
import com.milerio.animal.aimix.data.local.entity.Collection
import extensions.CommonExtensions
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlin.LazyThreadSafetyMode

class CollectionFragment : CollectionBaseFragment<DetailPageBinding>() {
    /**
     * Both lazies get their values from CollectionSourceCallback, told apart by kinds 0 and 1;
     * dataKey's value is matched against the two source strings.
     */
    val dataKey = lazy(CollectionSourceCallback(this, 0))
    val listener = DelegateHolder(this)
    val pageArgument = lazy(CollectionSourceCallback(this, 1))
    var adapter: CollectionAdapter? = null
    var job: Job? = null
    /**
     * SYNCHRONIZED creates the view model only once, even if it is first read from several
     * threads; the viewModel getter casts the value.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, EvolutionStateHolder<CollectionViewModel>(this, 5))
    override fun createBinding(): DetailPageBinding {
        // Each required child is looked up by id, and a missing one fails at once with a
        // NullPointerException naming the resource instead of leaving a binding with null views.
        val d = layoutInflater.inflate(R.layout.row_skin, null, false)
        val id = ViewBindings.findChildViewById<View>(d, R.id.img)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                d.resources.getResourceName(R.id.img)))
        val obj = ViewBindings.findChildViewById<View>(d, R.id.ll_img)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                d.resources.getResourceName(R.id.ll_img)))
        val obj2 = ViewBindings.findChildViewById<RecyclerView>(d, R.id.rv)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                d.resources.getResourceName(R.id.rv)))
        val obj3 = ViewBindings.findChildViewById<TextView>(d, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                d.resources.getResourceName(R.id.title)))
        return DetailPageBinding(d as FrameLayout, id, obj, obj2, obj3)
    }

    override fun setupViews() {
        val b = binding
        if (b != null) {
            if (activity != null) {
                val recyclerView = b.recyclerView
                this.adapter = CollectionAdapter(recyclerView).apply {
                    parent = listener
                }
                recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
                recyclerView.adapter = adapter
            }
            // Only the handler for the current source is registered, so a favorites list never
            // gets onAllChanged and a recent list never gets onFavoriteChanged; any other key
            // registers neither.
            when(dataKey.value){
                "favorite_data"->{
                    viewModel.onFavoriteChanged = CollectionDataHandler(this, 0)
                }
                "recent_data"->{
                    viewModel.onAllChanged = CollectionDataHandler(this, 1)
                }
            }
            CommonExtensions.observe(viewModel.getCollections(dataKey.value as String), this, ViewClickLambda(5,b,this))
        }
        // This runs even when the binding is null, in which case the safe calls do nothing; the
        // favorites list reveals divider and the recent list reveals frameFour.
        when(dataKey.value){
            "favorite_data"->{
                binding?.divider?.visibility  = View.VISIBLE
            }
            "recent_data"->{
                binding?.frameFour?.visibility  = View.VISIBLE
            }
        }
    }
    val viewModel: CollectionViewModel
        get() = viewModelLazy.value as CollectionViewModel

    /** Shows the list, one avatar once (CollectionFilterTask). */
    @Suppress("UNCHECKED_CAST")
    suspend fun renderCollections(collections: List<*>) = coroutineScope {
        CollectionFilterTask(this@CollectionFragment, collections as List<Collection>).invoke(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any job still held so it does not outlive the fragment; a null job is skipped.
        job?.cancel(null)
    }

}
