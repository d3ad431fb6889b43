/*
 * Click handler for a list tab that receives the clicked list and position. It logs an event named
 * for the tab's data type, then opens the slide video screen from the activity's lifecycle scope.
 */
package app.evolution

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.milerio.animal.aimix.data.local.entity.Collection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultDataListener(
    private val viewModel: ListTabFragment,
    private val activity: FragmentActivity
) : Function2<List<Collection>, Int, Unit> {
    override fun invoke(data: List<Collection>, position: Int) {
        val dataType = viewModel.dataType.value
        // Data types other than favorite_data and recent_data log nothing but still navigate.
        if (dataType == "favorite_data") {
            viewModel.activity?.let {
                com.facebook.appevents.j_2.q(it, "favorite_click_item")
            }
        } else if (dataType == "recent_data") {
            viewModel.activity?.let {
                com.facebook.appevents.j_2.q(it, "recent_click_item")
            }
        }
        activity.lifecycleScope.launch(Dispatchers.Main) {
            slideVideoLauncher(activity, viewModel, data, position)
        }
    }
}
