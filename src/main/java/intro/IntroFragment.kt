/*
 * Shows one onboarding page: an image and a description from the IntroItem in the fragment
 * arguments, and either a native ad or a placeholder frame. The button moves to the next page. On
 * the last page it checks connectivity and then navigates to the TCF activity or to the permission
 * screen. A ticker built from the page index and AppConfig.delay starts on the first resume and is
 * cancelled on each pause. Its callback loads the page it is given.
 */
package intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ads.AdError
import ads.AdListener
import ads.LoadedAd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.tellarex.ads.control.adstorage.AdsStorage
import com.tellarex.umaxfoa.R
import com.tellarex.umaxfoa.models.IntroItem
import config.AppConfig
import databinding.IntroPageBinding
import kotlinx.coroutines.launch
import app.ads.nativeflow.NativeAdController
import app.ads.nativeflow.WaterfallConfig
import network.ConnectivityUtil

class IntroFragment : Fragment() {

    private val binding by lazy { IntroPageBinding.inflate(layoutInflater) }
    /**
     * requireArguments throws if the fragment was created without arguments, so both this and item
     * need OnboardingActivity to supply the bundle.
     */
    private val index: Int by lazy { requireArguments().getInt(OnboardingActivity.MODEL_INDEX) }
    /**
     * The !! throws if the bundle lacks the item under MODEL_ITEM.
     */
    private val item: IntroItem by lazy { requireArguments().getParcelable<IntroItem>(OnboardingActivity.MODEL_ITEM)!! }
    /**
     * The cast throws if another activity hosts this fragment.
     */
    private val activityViewModel by lazy { (requireActivity() as OnboardingActivity).viewModel }
    /**
     * Lazy, so the ticker is first built in onResume, when index and AppConfig.delay are read.
     */
    private val ticker by lazy {
        index.asTicker(AppConfig.delay) { next ->
            loadViewPagerTabFragment(index = next, item = AppConfig.introRepository!!.introItems[next])
            // Landing on page 0 resets the shared view model's timer to the current time.
            if (next == 0) activityViewModel.currentTimer = System.currentTimeMillis()
        }
    }

    /**
     * Limits the remote-config fetch and the ticker start to the first onResume of this instance.
     */
    private var firstResume = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event name is 1-based, so index 0 logs Intro_Screen_1.
        requireActivity().logFacebookEvent("Intro_Screen_${index + 1}")

        binding.highlightedBtnTextView.setOnClickListener {

            // This is the last page: with 3 items, index 2.
            if (index == AppConfig.introRepository!!.introItems.size - 1) {
                firstLaunch = false
                // Connectivity is checked inside the launched coroutine, and the result is stored
                // in isInternetEnabled, which onResume also reads.
                lifecycleScope.launchIO {
                    isInternetEnabled = ConnectivityUtil.isConnectedToNetwork(requireContext())
                    if (permissionDependentState(isInternetEnabled)) {
                        findNavController().navigateSafe(
                            R.id.IntroFragment,
                            Bundle().apply { putBoolean(TcfActivity.IS_INTRO_FIRST_TIME, true) },
                            R.id.action_IntroFragment_to_tcfActivity
                        )
                    } else {
                        navigateToPermissionFragment()
                    }
                }
            } else {
                // For example, a click on page 0 loads item 1 with isBack false.
                val nextIndex = index + 1
                loadViewPagerTabFragment(
                    index = nextIndex, AppConfig.introRepository!!.introItems[nextIndex], isBack = false
                )
            }
        }

        // The image field is read as a drawable resource id through toInt(). Disk caching is
        // turned off for this load.
        Glide.with(this).load(item.image?.let { requireContext().getDrawable(it.toInt()) })
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(binding.introImageView)

        binding.descriptionTextView.text = item.description

        // A layout id of -1 means this page shows no native ad
        if (item.layoutId == -1) {

            // On pages other than the last, frameNative gets zero height and is pinned to the top
            // and bottom of nativeAdView, so it fills the ad's area.
            if (index != AppConfig.introRepository!!.introItems.size - 1) {
                binding.frameNative.layoutParams =
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
                        topToTop = binding.nativeAdView.id
                        bottomToBottom = binding.nativeAdView.id
                    }
                binding.frameNative.visibility = View.VISIBLE
            }
            // INVISIBLE rather than GONE keeps the ad view's size, which frameNative's constraints
            // depend on.
            binding.nativeAdView.visibility = View.INVISIBLE
        } else {
            // The tag and index carry the page number, and the waterfall uses this item's ad ids.
            AdsStorage.instance.showNative(
                NativeAdController(
                    activity = requireActivity(),
                    fragment = this,
                    config = WaterfallConfig(
                        type = item.type,
                        tag = "Intro_native_$index",
                        index = index,
                        flag = ConnectivityUtil.isInternetEnabled,
                        idListWaterfall = item.adIds
                    )
                ).apply {
                    // Each callback only writes a debug log with this page's layout id.
                    listeners.add(object : AdListener() {
                        fun onAdLoading() {
                            debugLog("onAdLoading: ${item.layoutId}")
                        }

                        override fun onAdLoaded(ad: LoadedAd) {
                            debugLog("onAdLoaded: ${item.layoutId}")
                        }

                        override fun onAdLoadFailed(error: AdError?) {
                            debugLog("onAdLoadFailed: ${item.layoutId}")
                        }

                        override fun onAdRequestFailed(error: AdError?) {
                            debugLog("onAdDisabled: ${item.layoutId}")
                        }

                        fun onAdNotRequired() {
                            debugLog("onAdNotRequired: ${item.layoutId}")
                        }

                        override fun onAdImpression() {
                            debugLog("onAdImpression: ${item.layoutId}")
                        }
                    })
                    // The content view and shimmer placeholder are attached after the listener is
                    // added.
                    attachNativeContentView(binding.nativeAdView)
                    attachShimmerLayout(binding.shimmerLayoutView.root as ShimmerFrameLayout)
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()

        if (firstResume) {

            lifecycleScope.launch {
                if (isInternetEnabled) {
                    // The remote config is fetched only when online, on firstIndex, and before a
                    // click on the last page sets firstLaunch to false.
                    if (index == firstIndex && firstLaunch) {
                        activityViewModel.getFireBaseRemoteConfig(
                            onboardingModelList = AppConfig.introRepository!!.introItems
                        )
                    }
                }
            }
            ticker.start()
            firstResume = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Paging stops while the fragment is paused.
        ticker.cancel()
    }

}
