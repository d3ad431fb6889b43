/*
 * Shows a list of selectable feedback reasons and, on submit, hands the chosen labels to an email
 * chooser before leaving the screen. The labels come from string resources. The adapter reports
 * through onClick whether anything is selected, which toggles the submit button's enabled state
 * and background. A back-press callback is removed on pause and re-added on resume.
 */
package com.milerio.animal.aimix.ui.fragments

import app.ui.adapter.SelectableTextAdapter
import android.content.Intent
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.ViewBindingFragment
import com.milerio.animal.aimix.R
import com.facebook.appevents.j_2
import app.ui.binding.FeedbackBinding
import app.evolution.FeedbackBackCallback
import app.media.MediaResourceIds
import app.media.ViewUtils

class FeedbackFragment : ViewBindingFragment<FeedbackBinding>() {
    override fun createBinding(): FeedbackBinding = FeedbackBinding.inflate(layoutInflater)
    private val backPressCallback by lazy { FeedbackBackCallback(this) }
    override fun observeViewModel() {
        activity?.let { j_2.q(it, "feedback_screen") }
        val adapter = SelectableTextAdapter()
        binding?.apply {
            rvListFeedback.adapter = adapter
            rvListFeedback.layoutManager = LinearLayoutManager(rvListFeedback.context)
            rvListFeedback.setHasFixedSize(true)
        }
        // Each resource ID is resolved to its string, keeping the order of the IDs.
        val listFeedback = MediaResourceIds.resourceIds.map {
            requireContext().getString(it)
        }
        adapter.updateItems(listFeedback)
        binding?.apply {
            ViewUtils.onClick(ivBack, -1) { findNavController().popBackStack() }
            ViewUtils.onClick(tvSubmit, -1) {
                activity?.let { j_2.q(it, "feedback_submit") }
                adapter.getSelectedLabels().apply {
                    // With nothing selected, submit does nothing and the screen stays open.
                    if (this.isEmpty()) return@onClick Unit
                    val sb = StringBuilder()
                    this.onEach {
                        sb.append(" $it")
                    }
                    // Each label gets a leading space and the result is trimmed: ["Slow", "Crash"]
                    // gives " Slow Crash" and then "Slow Crash".
                    val subject = sb.trim().toString()
                    val email = "feedback@mail.example"
                    Intent(Intent.ACTION_SEND).apply {
                        type = "vnd.android.cursor.dir/email"
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                        putExtra(Intent.EXTRA_TEXT, "$subject ${requireContext().getString(R.string.text_feedback)}")
                        context?.startActivity(Intent.createChooser(this, "Send email..."))
                    }
                    // The screen closes right after the chooser starts, whether or not mail is
                    // sent.
                    findNavController().popBackStack()
                }
            }
            // true enables submit with the active background; false disables it and restores the
            // inactive one.
            adapter.onClick = { isValue ->  if (isValue) binding?.apply { tvSubmit.isEnabled = true
                tvSubmit.background = AppCompatResources.getDrawable(tvSubmit.context,R.drawable.bg_btn_selector)
            }
            else binding?.apply { tvSubmit.isEnabled = false
                tvSubmit.background = AppCompatResources.getDrawable(tvSubmit.context,R.drawable.bg_btn_info)
            }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        backPressCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps the callback from being registered twice; it is bound to this
        // fragment's lifecycle.
        backPressCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
    }
}
