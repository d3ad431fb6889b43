/*
 * Builds a vertical ViewPager2 of video pages from the collections in the navigation arguments.
 * The selected collection is moved to the front, and ad pages (pages whose "position" argument is
 * null) are inserted at the configured interval. Page changes go to a PageChangeHandler that gets
 * this fragment and its binding, and showAd spaces out native or banner ads using its own counter.
 * saveCurrentVideo reads the collection of the page on screen and navigates to the download
 * destination. On each resume an interstitial is preloaded and the back callback is registered
 * again, and on pause the callback is removed.
 */
package com.milerio.animal.aimix.ui.fragments

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import app.evolution.ActionSlideVideoFragmentToDownloadFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.milerio.animal.aimix.data.local.entity.Collection
import com.tellarex.ads.control.adstorage.AdsStorage
import com.tellarex.ads.control.utils.Pref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.nativebanner.NativeBannerAdHelper
import base.BaseFragment
import app.ui.binding.ViewPagerBinding
import callback.PageChangeHandler
import ads.AdConfig2
import pager.PagerAdapter
import app.evolution.SlideVideoBackCallback
import app.evolution.PlayerController as SlideVideoPageFragment
import app.evolution.SlideVideoFragmentArgs
import app.evolution.SlideVideoProvider
import app.evolution.slideVideoBackLaunchJob
import ads.AdLazyHolder
import ads.interstitial.flow.InterstitialAdParams

class SlideVideoFragment : BaseFragment<ViewPagerBinding>() {

    private val viewModel by navArgs<SlideVideoFragmentArgs>()

    var pagerAdapter: PagerAdapter? = null
    private var cachedState: CoroutineDispatcher? = null

    private var adCounter = 0
    /**
     * Runs parallel to the page list, with 1 for each content page and 0 for each ad page, so
     * entry n tells what kind of page page n is.
     */
    private val adSlots = arrayListOf<Int>()
    /**
     * Exposed as the Lazy object itself rather than as a delegated property, so callers reach the
     * value through .value.
     */
    val interAdConfig = lazy { SlideVideoProvider(this, 0)() }
    private val nativeAd by lazy { SlideVideoProvider(this, 1)() as NativeBannerAdHelper }
    private val backCallback by lazy { SlideVideoBackCallback(this) }

    override fun createBinding(): ViewBinding {
        return ViewPagerBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        activity?.let { context ->
            context.logEvent("slide_video_screen")

            binding?.apply views@{

                linear.applyInsets(typeTop = true, typeBottom = true)

                // The flag is written before the overlay is shown, so the tutorial appears only on
                // the first bind, even if the user leaves without dismissing it.
                if (!Pref.getBoolean("first_tutorial", false)) {
                    Pref.putBoolean("first_tutorial", true)
                    frameA.visibility = View.VISIBLE
                    lottie.playAnimation()
                    frameA.onClick(-1) {
                        frameA.visibility = View.GONE
                    }
                }

                val collectionName = viewModel.slideVideo.title
                title.text = collectionName
                icon.onClick(onClick = {
                    lifecycleScope.launch(Dispatchers.Main) {
                        slideVideoBackLaunchJob(this@SlideVideoFragment, this@SlideVideoFragment, this)
                    }
                })

                val listCollection = arrayListOf<Collection?>().apply {
                    addAll(viewModel.slideVideo.collections)
                }
                val pos = viewModel.slideVideo.pos

                // Moves the selected collection to index 0. For example, [A, B, C] with pos 2
                // gives [C, A, B], and a pos at or past the end keeps the original order. Null
                // entries are dropped afterwards.
                val listData = if (pos < listCollection.size) {
                    val mainColl = listCollection[pos]

                    listCollection.removeAt(pos)
                    listCollection.add(0, mainColl)
                    listCollection.filterNotNull()
                } else {
                    listCollection.filterNotNull()
                }

                // Tạo danh sách Fragment trong MutableList
                val list = mutableListOf<Fragment>()

                listData.forEachIndexed { index, collection ->
                    list.add(
                        SlideVideoPageFragment().apply {
                            arguments = (bundleOf(
                                "position" to collection,
                            ))
                        }
                    )

                    adSlots.add(1)

                    // With an interval of 3, ad pages follow content indices 1, 4, 7 and so on, so
                    // the pages run c0, c1, ad, c2, c3, c4, ad. The interval must be non-zero once
                    // index 2 is reached.
                    if (index != 0 && AdConfig2.nativeInSlideVideo.value as Boolean) {
                        if (index == 1) {
                            list.add(SlideVideoPageFragment().apply {
                                arguments = (bundleOf(
                                    "position" to null,
                                ))
                            })

                            adSlots.add(0)

                        } else if ((index - 1) % (AdConfig2.intervalSlideVideo.value as Number).toInt() == 0) {
                            list.add(SlideVideoPageFragment().apply {
                                arguments = (bundleOf(
                                    "position" to null,
                                ))
                            })

                            adSlots.add(0)
                        }

                    }
                }

                pagerAdapter = PagerAdapter(this@SlideVideoFragment)

                pager.apply {
                    if (adapter == null) adapter = pagerAdapter
                    // Keeps up to three pages on each side of the current one alive.
                    offscreenPageLimit = 3
                    orientation = ViewPager2.ORIENTATION_VERTICAL
                    overScrollMode = View.OVER_SCROLL_NEVER
                    // Turns off ViewPager2's own saving and restoring of its state.
                    isSaveEnabled = false

                    registerOnPageChangeCallback(PageChangeHandler(fragment = this@SlideVideoFragment, binding = this@views))
                }

                // Hands the built pages to the pager adapter on the activity's main scope
                context.lifecycleScope.launch(Dispatchers.Main) {
                    pagerAdapter?.setFragments(list)
                }

                // This first call always requests an ad, because adCounter starts at 0.
                showAd()
            }
        }
    }

    fun showAd() {
        // With an interval of 3, calls 0, 3, 6 and so on request an ad, and the other calls only
        // advance the counter. The interval must be non-zero.
        if (adCounter % (AdConfig2.intervalSlideVideo.value as Number).toInt() == 0) {
            AdsStorage.instance.showNativeOrBanner(nativeAd)
        }
        adCounter++
    }

    /** Saves the video of the page on screen: opens its download (ViewClickLambda kind 6). */
    fun saveCurrentVideo(activity: FragmentActivity) {
        // Returns without navigating when there is no binding, no page at the current index, or
        // the page has no collection.
        val page = pagerAdapter?.fragments?.getOrNull(binding?.pager?.currentItem ?: return) as SlideVideoPageFragment?
        val collection = page?.collection ?: return
        activity.logEvent("slide_video_btn_download")
        findNavController().navigate(ActionSlideVideoFragmentToDownloadFragment(collection))
    }

    override fun onPause() {
        super.onPause()
        backCallback.remove()
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            // Preloads the interstitial on every resume, using the waterfall ids, cache flag and
            // type held in the lazily built InterstitialAdParams.
            val inter = AdLazyHolder.interEvolutionLazy.value as InterstitialAdParams
            AdsStorage.instance.preloadInter(
                it,
                "type_inter_evolution",
                inter.idListWaterfall,
                inter.useCache,
                inter.type
            )
        }

        // Removed first so that repeated resumes do not leave a second registration of the same
        // callback.
        backCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            this@SlideVideoFragment,
            backCallback
        )
    }

}
