/*
 * Handles taps on the premium plan choices, with mode picking the plan: 0 is weekly, 1 is monthly
 * and any other value is lifetime. Each click passes a plan tag to j_2.q and stores the plan index
 * in fragment.selectedIndex. It then marks that plan's option and selector views as selected and
 * clears the other two pairs, so exactly one pair stays selected. PremiumClickListener later reads
 * selectedIndex to choose which purchase flow to launch when buy is tapped.
 */
package app.evolution

import android.view.View
import databinding.PremiumScreenBinding
import com.milerio.animal.aimix.ui.fragments.PremiumFragment
import com.facebook.appevents.j_2

class PlanSelectClickListener(
    private val fragment: PremiumFragment,
    private val binding: PremiumScreenBinding,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any mode other than 0 or 1, such as 5 or -1, falls into the lifetime branch and stores
        // index 2.
        when (mode) {
            0 -> {
                // The tag is skipped when the fragment has no activity, but the index and view
                // selection still update.
                val activity = fragment.activity
                if (activity != null) {
                    j_2.q(activity, "premium_btn_weekly")
                }
                // The values 0, 1 and 2 match the cases PremiumClickListener checks on
                // selectedIndex; any other value would launch no purchase.
                fragment.selectedIndex = 0
                binding.weeklyOption.isSelected = true
                binding.weeklySelector.isSelected = true
                binding.monthlyOption.isSelected = false
                binding.monthlySelector.isSelected = false
                binding.lifetimeOption.isSelected = false
                binding.lifetimeSelector.isSelected = false
                return
            }
            1 -> {
                val activity = fragment.activity
                if (activity != null) {
                    j_2.q(activity, "premium_btn_monthly")
                }
                fragment.selectedIndex = 1
                binding.monthlyOption.isSelected = true
                binding.monthlySelector.isSelected = true
                binding.weeklyOption.isSelected = false
                binding.weeklySelector.isSelected = false
                binding.lifetimeOption.isSelected = false
                binding.lifetimeSelector.isSelected = false
                return
            }
            else -> {
                val activity = fragment.activity
                if (activity != null) {
                    j_2.q(activity, "premium_btn_lifetime")
                }
                fragment.selectedIndex = 2
                binding.lifetimeOption.isSelected = true
                binding.lifetimeSelector.isSelected = true
                binding.weeklyOption.isSelected = false
                binding.weeklySelector.isSelected = false
                binding.monthlyOption.isSelected = false
                binding.monthlySelector.isSelected = false
                return
            }
        }
    }
}
