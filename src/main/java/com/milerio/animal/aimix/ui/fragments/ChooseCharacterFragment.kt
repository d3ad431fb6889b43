/*
 * Shows the couples available for one character as a shuffled three-column grid. Beside the grid
 * it shows the character's avatar, decorative images and an ad slot filled with a native ad or a
 * banner. Grid taps, the main image and a result observed on the previous back stack entry all go
 * to ChooseCharacterHandler, with codes 2, 0 and 1. createCollection turns a chosen Couple plus
 * the current character into a Collection tagged "recent_data". Each resume preloads the evolution
 * interstitial and registers the back callback again; each pause unregisters it.
 */
package com.milerio.animal.aimix.ui.fragments

import android.view.View
import app.ui.adapter.SlideAdapter
import ads.AdConfig2
import ads.AdLazyHolder
import ads.AdUnits
import ads.interstitial.flow.InterstitialAdParams
import ads.AdsStorageHolder
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import bindingcore.BindingRoot
import androidx.viewbinding.ViewBindings
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.models.Couple
import com.milerio.animal.aimix.models.DNA
import com.bumptech.glide.Glide
import com.facebook.appevents.j_2
import com.facebook.shimmer.ShimmerFrameLayout
import decorations.GridItemDecoration
import extensions.click
import extensions.importantImageUrl
import extensions.load
import extensions.loadDrawable
import includes.IncludeBinding
import includes.ShimmerBinding
import nav.NavigationHelper
import navcore.ArgsLazy
import navcore.ArgsProducer
import observers.ObserverAdapter
import app.ui.binding.DetailPageBinding
import app.evolution.ChooseCharacterBackCallback
import app.evolution.ChooseCharacterFragmentArgs
import app.evolution.ChooseCharacterHandler
import app.evolution.ChooseCharacterViewFactory
import app.nativebanner.NativeBannerAdHelper
import viewsupport.InsetsCallback
import viewsupport.ViewInsetsHelper

class ChooseCharacterFragment : BaseFragment<DetailPageBinding>() {

    /**
     * Kept as a Lazy object as well as a delegate; the helper is first created when nativeAd is
     * read in handleNotificationIntent.
     */
    val adsHelperLazy = lazy { ChooseCharacterViewFactory(this, 0)() as NativeBannerAdHelper }
    private val nativeAd by adsHelperLazy
    /**
     * Navigation arguments, read lazily; character supplies the couple list, the avatar path and
     * the DNA fields.
     */
    private val viewModel by ArgsLazy(ChooseCharacterFragmentArgs::class, ArgsProducer(this, 12))
    /**
     * One instance is reused across every pause and resume cycle, which lets onPause remove
     * exactly what onResume added.
     */
    private val backHandler by lazy { ChooseCharacterViewFactory(this, 1)() as ChooseCharacterBackCallback }
    override fun handleNotificationIntent() {
        // Does nothing if the binding is null.
        binding?.apply {
            val adapter = SlideAdapter(1)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(activity, 3)
            recyclerView.addItemDecoration(GridItemDecoration())
            // shuffled returns a new list, so the grid order changes on every call.
            val list = viewModel.character.couple.shuffled()
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
            adapter.onItemClick = ChooseCharacterHandler(this@ChooseCharacterFragment, 2)
        }
        binding?.apply {
            ViewInsetsHelper.setInsetsListener(frameTwo, InsetsCallback(2))
            activity?.let {
                // Runs only while the fragment is attached.
                j_2.q(it, "choose_screen")
            }
            imageFour.loadDrawable(R.drawable.img_choose_character)
            Glide.with(imageTwo).load(R.drawable.img_main).into(imageTwo)
            imageOne.click(0, ChooseCharacterHandler(this@ChooseCharacterFragment, 0))
            // The avatar URL is the base from importantImageUrl with the character's avatar path
            // appended.
            imageThree.load(requireContext().importantImageUrl() + viewModel.character.avatar)

            // If there is no previous entry, no result is observed.
            NavigationHelper.findController(this@ChooseCharacterFragment).previousBackStackEntry?.savedStateHandle?.b()
                ?.observe(
                    this@ChooseCharacterFragment,
                    ObserverAdapter(5, ChooseCharacterHandler(this@ChooseCharacterFragment, 1))
                )
            // Reading nativeAd here constructs the helper on first use.
            AdsStorageHolder.getAdsStorage().showNativeOrBanner(nativeAd)
        }

    }

    companion object {
        /**
         * Declared in the companion as an extension on the fragment, so it can read the private
         * viewModel. The first DNA comes from the current character and the second from the chosen
         * couple. "recent_data" is the same type string that BaseNotificationFragment loads.
         */
        fun ChooseCharacterFragment.createCollection(itemFour: Couple): Collection {
            return Collection(
                0,
                "",
                itemFour.result,
                itemFour.imgCouple,
                itemFour.video,
                viewModel.character.run {
                    DNA(id, name, avatar, category)
                },
                itemFour.run {
                    DNA(id, name, avatar, category)
                },
                "recent_data"
            )
        }

    }

    override fun createBinding(): BindingRoot {
        val view = layoutInflater.inflate(R.layout.fragment_choose_character, null, false)

        // Reports the first view id the inflated layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val frameOne = ViewBindings.findChildViewById<View>(view, R.id.btn_back) as AppCompatImageView?
            ?: missingView(R.id.btn_back)
        val imageOne = ViewBindings.findChildViewById<View>(view, R.id.img_choose_main) as AppCompatImageView?
            ?: missingView(R.id.img_choose_main)
        val imageFour = ViewBindings.findChildViewById<View>(view, R.id.img_choose_avatar) as AppCompatImageView?
            ?: missingView(R.id.img_choose_avatar)
        val imageTwo = ViewBindings.findChildViewById<View>(view, R.id.img_choose_title) as AppCompatImageView?
            ?: missingView(R.id.img_choose_title)
        // Checked for presence only, and not passed to the binding.
        ViewBindings.findChildViewById<View>(view, R.id.img_choose_decor) as AppCompatImageView?
            ?: missingView(R.id.img_choose_decor)
        val frameTwo = ViewBindings.findChildViewById<View>(view, R.id.frame_top) as FrameLayout?
            ?: missingView(R.id.frame_top)
        val frameFour = ViewBindings.findChildViewById<View>(view, R.id.layout_ads) as FrameLayout?
            ?: missingView(R.id.layout_ads)
        val divider = ViewBindings.findChildViewById<View>(view, R.id.view_divider)
            ?: missingView(R.id.view_divider)
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rv_couple) as RecyclerView?
            ?: missingView(R.id.rv_couple)
        val shimmerView = ViewBindings.findChildViewById<View>(view, R.id.include_shimmer)
            ?: missingView(R.id.include_shimmer)
        // The included shimmer root must be a ShimmerFrameLayout; it is passed twice, once as the
        // binding root and once as the shimmer view.
        val shimmerLayout = shimmerView as ShimmerFrameLayout
        val shimmerBinding = ShimmerBinding(6, shimmerLayout, shimmerLayout)
        val includeView = ViewBindings.findChildViewById<View>(view, R.id.include_loading_ads)
            ?: missingView(R.id.include_loading_ads)
        val includeBinding = IncludeBinding.bind(includeView)
        val frameFive = ViewBindings.findChildViewById<View>(view, R.id.frame_choose_one) as FrameLayout?
            ?: missingView(R.id.frame_choose_one)
        val frameSix = ViewBindings.findChildViewById<View>(view, R.id.frame_choose_two) as FrameLayout?
            ?: missingView(R.id.frame_choose_two)
        // The inflated root must be a ConstraintLayout, or this cast throws.
        return DetailPageBinding(
            view as ConstraintLayout, frameOne, imageOne, imageFour, imageTwo, frameTwo, frameFour,
            divider, recyclerView, shimmerBinding, includeBinding, frameFive, frameSix
        )
    }

    override fun onPause() {
        super.onPause()
        // Unregisters back handling while the screen is not in the foreground.
        backHandler.remove()
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            // The lazy value is cast to InterstitialAdParams, whose waterfall ids, cache flag and
            // type are passed to the preload for "type_inter_evolution".
            val inter = AdLazyHolder.interEvolutionLazy.value as InterstitialAdParams
            AdsStorageHolder.getAdsStorage().preloadInter(
                it,
                "type_inter_evolution",
                inter.idListWaterfall,
                inter.useCache,
                inter.type
            )
        }
        // Removing before adding keeps the same callback from being registered on the dispatcher
        // twice.
        backHandler.remove()
        activity?.onBackPressedDispatcher?.addCallback(this, backHandler)
    }
}
