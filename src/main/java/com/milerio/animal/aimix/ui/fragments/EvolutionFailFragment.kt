/*
 * Shows the evolution-failed screen, whose behavior depends on the navigation argument from. It
 * logs a screen event whose name depends on from; any other value logs nothing. When opened from a
 * notification, both the home icon and the retry text navigate to open_main_process. Otherwise
 * home just pops, while retry first sets "triggerEvolution" to true on the previous entry's saved
 * state and then pops.
 */
package com.milerio.animal.aimix.ui.fragments

import androidx.navigation.NavArgsLazy
import app.ui.binding.CaptionBinding
import app.evolution.EvolutionFailFragmentArgs
import app.media.ViewUtils
import androidx.viewbinding.ViewBindings
import z2.ViewBindingFragment
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.milerio.animal.aimix.R
import com.facebook.appevents.j_2

class EvolutionFailFragment : ViewBindingFragment<CaptionBinding>() {
    private val viewModel: EvolutionFailFragmentArgs by NavArgsLazy(EvolutionFailFragmentArgs::class) { requireArguments() }

    // Binds the layout's views; throws when a required view is missing
    override fun inflateBinding(): CaptionBinding {
        val view = layoutInflater.inflate(R.layout.fragment_evolution_fail, null, false)
        // id always holds the ID of the last lookup, so the exception below names the view that
        // was missing.
        var id = R.id.tv_retry
        run {
            val titleView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.btn_home
            val firstImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.img_fail
            val secondImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.layout_ads
            val frame = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.tv_fail_title
            // The title and message views are not kept, but both must exist or inflation fails.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_fail_message
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            return CaptionBinding(view as ConstraintLayout, titleView, firstImage, secondImage, frame)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // ==== lIFE CYCLE ==
    override fun setupViews() {
        binding?.let { b ->
            // === SYSTEM BARS
            b.frame.applySystemInsetsPadding()
            // The failure image is a fixed drawable, whatever from holds.
            ViewUtils.loadResourceImage(b.iconB, R.drawable.img_fail_evolution)
            // === ANALYTIC
            when (viewModel.from) {
                "from_main" -> {
                    activity?.let {
                        j_2.q(it, "fail_evolution_screen")
                    }
                }

                "from_notification" -> {
                    activity?.let {
                        j_2.q(it, "fail_evolution_screen_notification")
                    }
                }
            }
            // === CLICK HANDLER
            b.run {
                // Home icon: from a notification there may be no main screen beneath, so it
                // navigates there instead of popping.
                ViewUtils.click(iconA, 0) {
                    findNavController().run {
                        if (viewModel.from == "from_notification") {
                            navigate(R.id.open_main_process)
                        } else {
                            popBackStack()
                        }
                    }
                }
                ViewUtils.click(titleText, 0) {
                    findNavController().run {
                        if (viewModel.from == "from_notification") {
                            navigate(R.id.open_main_process)
                        } else {
                            // Set before popBackStack, on the entry the pop returns to.
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "triggerEvolution",
                                true
                            )
                            popBackStack()
                        }
                    }
                }
            }
        }
    }
}
