package callback

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.evolution.EnableInputCoroutine
import app.ui.binding.ViewPagerBinding
import com.milerio.animal.aimix.ui.fragments.SlideVideoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Page callback of the slide-video pager: on each new page the out-of-pager ad is counted
 * (SlideVideoFragment.showAd) and swiping pauses for a second (EnableInputCoroutine), so one fling
 * moves one video.
 */
class PageChangeHandler(
    private val fragment: SlideVideoFragment,
    private val binding: ViewPagerBinding
) : ViewPager2.OnPageChangeCallback() {

    private var lastPosition = 0

    override fun onPageSelected(position: Int) {
        if (position == lastPosition) return
        lastPosition = position
        fragment.showAd()
        binding.pager.isUserInputEnabled = false
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = EnableInputCoroutine(binding))
    }
}
