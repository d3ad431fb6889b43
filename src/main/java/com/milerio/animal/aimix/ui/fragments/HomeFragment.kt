/*
 * Hosts the two home pages in a ViewPager2 that cannot be swiped and is tied to the bottom
 * navigation, and shows a native or banner ad. The injected CollectionViewModel supplies the
 * animal lists, loaded once per ViewModel through its isLoaded flag, and a badge count that
 * onResume applies and then clears. A true result_back_to_home in this entry's saved state
 * switches to the second page. On each resume the evolution interstitial is preloaded and the
 * back-press callback is registered again.
 */
package com.milerio.animal.aimix.ui.fragments

import adapters.ViewPagerAdapter
import ads.AdLazyHolder
import ads.interstitial.flow.InterstitialAdParams
import adconfig.AdHelpers
import app.nativebanner.NativeBannerAdHelper
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import base.ViewBindingFragment
import com.facebook.appevents.j_2
import com.tellarex.ads.control.adstorage.AdsStorage
import app.ui.binding.HomeBinding
import org.koin.android.ext.android.inject
import app.evolution.CollectionQueueFragment
import app.evolution.CollectionTabsFragment
import app.evolution.NoOpBackCallback
import app.home.CollectionViewModel
import ui.screens.CallbackDispatcher

class HomeFragment : ViewBindingFragment<HomeBinding>() {

    val userSettings: CollectionViewModel by inject()
    private val backPressCallback by lazy { NoOpBackCallback(true) }
    val nativeAdHelper: NativeBannerAdHelper by lazy {
        NativeBannerAdHelper(requireActivity(), this@HomeFragment, AdHelpers.AD_CONFIG)
    }

    override fun createBinding(): HomeBinding = HomeBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        binding?.apply {
            activity?.let { j_2.q(it, "home_screen") }
            // Pages are created only while no adapter is set, so a repeated call keeps the
            // existing pages.
            if (pager.adapter == null) {
                val listFragment =
                    listOf(CollectionQueueFragment(), CollectionTabsFragment())
                pager.adapter = ViewPagerAdapter(this@HomeFragment, listFragment)
            }
            pager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // Keeps one page on each side alive, which with two pages holds both.
                offscreenPageLimit = 1
                // Swiping is off, so pages change only through navigation or code.
                isUserInputEnabled = false
                // The pager's own state is neither saved nor restored, so the page shown is set
                // only by code.
                isSaveFromParentEnabled = false
                isSaveEnabled = false
            }
            navigation.apply {
                viewPager = pager
                pager.registerOnPageChangeCallback(CallbackDispatcher(this, 0))
            }
            // The badge is set to the size of the full list each time it emits.
            userSettings.getAnimals("ALL").observe(viewLifecycleOwner) { data ->
                binding?.navigation?.addBadge(data.size)
            }
            // The flag lives in the ViewModel, so the three lists load once for that ViewModel and
            // not on every view creation.
            if (!userSettings.isLoaded) {
                userSettings.isLoaded = true
                userSettings.loadAnimals("ALL")
                userSettings.loadAnimals("favorite_data")
                userSettings.loadAnimals("recent_data")
            }
            findNavController().currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Boolean>("result_back_to_home")
                ?.observe(this@HomeFragment) { isClicked ->
                    // Only a true value is reset: resetting false as well would re-deliver false to
                    // this observer again and again.
                    if (isClicked) {
                        // Index 1 is the second page, CollectionTabsFragment.
                        binding?.pager?.currentItem = 1
                        findNavController().currentBackStackEntry?.savedStateHandle
                            ?.set("result_back_to_home", false)
                    }
                }

            AdsStorage.instance.showNativeOrBanner(
                nativeAdHelper
            )
        }

    }

    override fun onPause() {
        super.onPause()
        backPressCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        // A pending badge count is shown once and then cleared, so the next resume does not add it
        // again.
        val numberOfBadge = userSettings.badgeCount
        if (numberOfBadge > 0) {
            binding?.apply {
                navigation.addBadge(numberOfBadge)
            }
            userSettings.badgeCount = 0
        }
        activity?.let {
            // Uses the same key and params as EvolutionFragment.preloadInterstitial, so that
            // screen can use the ad loaded here.
            val inter = AdLazyHolder.interEvolutionLazy.value as InterstitialAdParams
            AdsStorage.instance.preloadInter(
                it,
                "type_inter_evolution",
                inter.idListWaterfall,
                inter.useCache,
                inter.type
            )

        }
        // Removing first keeps the callback from being registered twice; it is bound to this
        // fragment's lifecycle.
        backPressCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            backPressCallback
        )
    }
}
