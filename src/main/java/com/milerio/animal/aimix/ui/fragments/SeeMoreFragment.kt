/*
 * Shows a two-column grid of the characters passed in through navigation arguments, with null
 * placeholder entries mixed in at a fixed interval when the adapter has ads enabled. Clicking a
 * grid item and receiving a Bundle under "result" from a later screen through the back-stack saved
 * state both end in goToDetail. A native or banner ad is requested after binding unless the
 * ads-disabled preference is set. The back-press callback is detached on pause and attached again
 * on resume, so it is registered only while the screen is resumed.
 */
package com.milerio.animal.aimix.ui.fragments

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.tellarex.ads.control.adstorage.AdsStorage
import com.tellarex.ads.control.utils.Pref
import com.tellarex.ads.control.utils.PrefKey
import app.ui.adapter.MixedAdAdapter as SeeMoreAdapter
import app.evolution.AdMixedEvents
import app.evolution.SeeMoreAdsProvider
import app.evolution.SeeMoreClickHandler
import com.milerio.animal.aimix.data.remote.models.Character as SeeMoreObject
import app.nativebanner.NativeBannerAdHelper
import base.BaseFragment
import app.ui.binding.ListScreenBinding
import app.evolution.GridSpanSizeLookup
import app.evolution.SeeMoreBackCallback
import screen.SeeMoreViewModel

class SeeMoreFragment : BaseFragment<ListScreenBinding>() {

    private var adapter: SeeMoreAdapter? = null

    private val viewModel by navArgs<SeeMoreViewModel>()

    /**
     * Read once on first access and cached for the fragment's lifetime, so a later change to the
     * preference is not seen by this instance.
     */
    private val adsDisabled by lazy { Pref.getBoolean(PrefKey.ADS_DISABLE_PKEY, false) }
    private val nativeAd by lazy { SeeMoreAdsProvider(this, 0)() as NativeBannerAdHelper }

    private val backCallback by lazy { SeeMoreBackCallback(this) }

    override fun createBinding(): ViewBinding {
        return ListScreenBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        binding?.apply {
            linear.applyInsets(typeTop = true, typeBottom = true)

            activity?.logEvent("see_more_screen")

            icon.onClick {
                goBack()
            }

            val collectionName = viewModel.seeMoreAllData.title
            title.text = collectionName

            adapter = SeeMoreAdapter(requireActivity(), viewLifecycleOwner)
            val recyclerView = binding?.recycler
            recyclerView?.let { recy ->
                recy.layoutManager = GridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup = GridSpanSizeLookup(recy, 0)
                }
                // Keeps up to 20 off-screen item views cached so scrolling back to them does not
                // rebind them.
                recy.setItemViewCacheSize(20)
                recy.adapter = adapter
                adapter?.let {
                    val seeMoreListData = viewModel.seeMoreAllData.data
                    // Cleared first so that a repeated bindViews call rebuilds the list instead of
                    // appending a second copy.
                    it.items.clear()
                    for (i in seeMoreListData.indices) {
                        it.items.add(seeMoreListData[i])
                        // A null entry marks an ad slot. With adInterval 3 the list becomes d0,
                        // d1, null, d2, d3, d4, null, d5, d6, d7, null, because (i - 1) % 3 is 0
                        // at i = 4, 7 and so on. adInterval must be non-zero once index 2 is
                        // reached.
                        if (i != 0 && it.isAdEnabled.value) {
                            if (i == 1) {
                                it.items.add(null)
                            } else if ((i - 1) % it.adInterval.value == 0) {
                                it.items.add(null)
                            }
                        }
                    }

                    it.notifyDataSetChanged()

                    it.onItemClick = AdMixedEvents {
                        goToDetail(it)
                    }
                }

            }

            val resultHandle = findNavController().currentBackStackEntry?.savedStateHandle
            resultHandle?.getLiveData<Bundle>(
                "result"
            )?.observe(viewLifecycleOwner) { bundle ->
                if (bundle != null) {
                    val item = bundle.getParcelableCompat<SeeMoreObject>("data")
                    // Resetting the entry to null stops the same result from being handled again
                    // when the LiveData redelivers its latest value to a new observer. The null
                    // check above skips that reset value.
                    resultHandle.set<Bundle>("result", null)

                    goToDetail(item)
                }
            }
        }

        // nativeAd is only touched here, so its lazy provider never runs when ads are disabled.
        if (!adsDisabled) {
            AdsStorage.instance.showNativeOrBanner(nativeAd)
        }
    }

    /** Opens choose-character for the character (SeeMoreClickHandler kind 1). */
    private fun goToDetail(item: SeeMoreObject?) {
        item?.let { SeeMoreClickHandler(this, 1).invoke(it) }
    }

    override fun onDestroy() {
        super.onDestroy()

        AdsStorage.instance.clearRecyclerNative()

        // The same LiveData is looked up again so any observer left with this fragment as
        // owner is removed here.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>(
            "result"
        )?.removeObservers(this)

    }

    override fun onPause() {
        super.onPause()
        backCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        // Removed first so that repeated resumes do not leave a second registration of the same
        // callback.
        backCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            this@SeeMoreFragment,
            backCallback
        )
    }

}
