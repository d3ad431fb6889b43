/*
 * Builds and fills one onboarding page. newInstance stores the page index and item in the
 * arguments, and every other method reads them back from there. onCreateView hands over the lazily
 * inflated binding. onViewCreated logs the page, fills the image and text, sets the button's
 * visibility and click, and then either hides the ad frames or starts the page's native ad.
 */
package intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.AdEventTask
import app.ads.nativeflow.NativeAdController
import app.ads.nativeflow.WaterfallConfig
import app.startup.StartupConfigSupplier
import com.tellarex.ads.control.adstorage.AdsStorage
import app.clicks.ClickDispatcher
import com.facebook.appevents.j_2
import com.tellarex.umaxfoa.models.IntroItem
import config.AppConfig
import databinding.IntroPageBinding
import screens.ActivityCallbacks

/**
 * One page of IntroActivity: its image and text, or a native ad on ad pages. The page's own next
 * button (ClickDispatcher kind 20) asks the host to go on from this page; it shows on pages
 * without an ad, and on ad pages once the ad is settled (AdEventTask kind 5), never on the last page.
 */
class IntroPageFragment : Fragment() {

    /**
     * Inflated once per fragment instance on first read, so a second onCreateView returns the same
     * views.
     */
    private val pageBinding by lazy { IntroPageBinding.inflate(layoutInflater) }

    /** The host activity, as the page's click hands on to it. */
    val imageLazy: Lazy<Any?> = lazy { activity as? ActivityCallbacks }

    /**
     * requireArguments throws if the fragment was created without newInstance's arguments.
     */
    fun index(): Int = requireArguments().getInt(ARG_INDEX)

    fun getIndex(): Int = index()

    fun getBinding(): IntroPageBinding = pageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        pageBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page without an item in its arguments throws here.
        @Suppress("DEPRECATION")
        val item = requireArguments().getParcelable<IntroItem>(ARG_ITEM)!!
        // The logged number is one-based: page index 0 logs Intro_Screen_1.
        activity?.let { j_2.q(it, "Intro_Screen_${index() + 1}") }
        item.image?.let { pageBinding.introImageView.setImageResource(it) }
        pageBinding.descriptionTextView.text = item.description
        // With 4 pages the last index is 3. With no intro config the size is 0, so -1 matches no
        // page and every page without an ad shows its button.
        val isLast = index() == (AppConfig.current.introConfig?.pages()?.size ?: 0) - 1
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the button appears.
        pageBinding.btnNext.visibility = if (item.layoutId == -1 && !isLast) View.VISIBLE else View.INVISIBLE
        pageBinding.btnNext.setOnClickListener(ClickDispatcher(this, 20))
        if (item.layoutId == -1) {
            pageBinding.nativeAdView.visibility = View.INVISIBLE
            pageBinding.shimmerLayoutView.root.visibility = View.GONE
        } else {
            // The page's native ad, from the slot the splash preloaded for this page
            // (IntroPreloadTask); AdEventTask kind 5 shows the page's button once it settles.
            AdsStorage.instance.showNative(
                NativeAdController(
                    requireActivity(), this,
                    WaterfallConfig(item.type, "Intro_native_${index()}", index(), StartupConfigSupplier(20).invoke() as Boolean, item.adIds)
                ).apply {
                    // The listener and both views are attached inside apply, before showNative
                    // receives the controller.
                    listeners.add(AdEventTask(this@IntroPageFragment, 5))
                    attachNativeContentView(pageBinding.nativeAdView)
                    attachShimmerLayout(pageBinding.shimmerLayoutView.root)
                }
            )
        }
    }

    companion object {
        const val ARG_INDEX = "intro_page_index"
        const val ARG_ITEM = "intro_page_item"

        @JvmStatic
        fun newInstance(index: Int, item: IntroItem): IntroPageFragment = IntroPageFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_INDEX, index)
                putParcelable(ARG_ITEM, item)
            }
        }
    }
}
