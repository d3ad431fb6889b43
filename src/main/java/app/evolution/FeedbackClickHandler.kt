/*
 * Handles feedback-screen events, and id sets what the argument means: id 0 treats it as the back
 * View and pops the back stack, while any other id treats it as a list of selected positions.
 */
package app.evolution

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FeedbackBinding
import com.milerio.animal.aimix.ui.fragments.FeedbackFragment
import com.facebook.appevents.j_2

/**
 * Конкретные лямбды
 */
class FeedbackClickHandler(
    private val fragment: FeedbackFragment,
    private val id: Int,
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        when (id) {
            0 -> {
                v as View
                fragment.activity?.let { activity ->
                    j_2.q(activity, "feedback_btn_back")
                    NavHostFragment.findNavController(fragment).popBackStack()
                }
            }

            else -> {
                // Submit is enabled only while at least one position is selected; an argument that
                // is not a List throws.
                val posList = v as List<*>
                (fragment.binding as FeedbackBinding?)?.tvSubmit?.isEnabled = posList.isNotEmpty()
            }
        }
    }
}
