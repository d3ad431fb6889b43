/*
 * Inflates its binding, then hands the list setup to RecyclerSetupLaunchCoroutine on the main
 * thread, passing itself as both lifecycle owner and fragment. The list type comes from the
 * arguments and the view model from Koin, and both are read lazily on first use.
 */
package app.evolution

import androidx.lifecycle.lifecycleScope
import app.clicks.CollectionAdapter
import app.home.CollectionViewModel
import base.ViewBindingFragment
import binding.CollectionListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * A tab of home page 1 (argument "data_type": "favorite_data" or "recent_data"): the two-column
 * list of those saved collections with ad slots (CollectionAdapter, set up by
 * RecyclerSetupLaunchCoroutine); a tap opens the slide-video viewer at the item (ResultDataListener).
 */
class CollectionListFragment : ViewBindingFragment<CollectionListBinding>() {

    /**
     * Missing arguments and a missing key both give recent_data.
     */
    val dataType = lazy { arguments?.getString("data_type") ?: "recent_data" }

    /** The app's shared view model (the Koin singleton). */
    val viewModelLazy = lazy { GlobalContext.get().get<CollectionViewModel>(CollectionViewModel::class, null, null) }

    var factory: CollectionAdapter? = null

    override fun createBinding(): CollectionListBinding = CollectionListBinding.inflate(layoutInflater)

    override fun setupViews() {
        // With no binding, nothing is set up.
        val b = binding ?: return
        // Scoped to the fragment's lifecycle, so the setup is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            RecyclerSetupLaunchCoroutine(this, this@CollectionListFragment, this@CollectionListFragment, b)
        }
    }
}

/** The tab as its coroutines name it. */
typealias ListTabFragment = CollectionListFragment
