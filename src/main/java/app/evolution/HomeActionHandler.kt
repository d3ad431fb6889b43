/*
 * Reacts to two home-screen values chosen by actionId. Id 0 takes a list and shows its size as a
 * badge on the bottom navigation. Any other id ignores the value and asks the ads storage to show
 * a native ad or banner through the fragment's nativeAdHelper.
 */
package app.evolution

import ads.AdsStorageHolder
import app.ui.binding.HomeBinding
import com.milerio.animal.aimix.ui.customs.BottomNavigationHome
import com.milerio.animal.aimix.ui.fragments.HomeFragment

class HomeActionHandler(
    private val fragment: HomeFragment,
    private val actionId: Int
) : (Any) -> Unit {

    override operator fun invoke(value: Any): Unit {
        when (actionId) {
            0 -> {
                // A non-List value throws ClassCastException, and an empty list adds no badge.
                val it = value as List<*>
                if (it.isNotEmpty()) {
                    val binding: HomeBinding? = fragment.binding as HomeBinding?
                    if (binding != null) {
                        val navigation: BottomNavigationHome? = binding.navigation
                        if (navigation != null) {
                            navigation.addBadge(it.size)
                        }
                    }
                }
            }
            else -> {
                AdsStorageHolder.getAdsStorage()
                    .showNativeOrBanner(fragment.nativeAdHelper)
            }
        }
    }
}
