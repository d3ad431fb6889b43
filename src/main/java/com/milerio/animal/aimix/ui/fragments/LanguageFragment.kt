/*
 * Shows a list of language choices built from LanguageOptions.languages, preselects the flag and
 * language code saved in Pref, and wires the list and the done icon to click handlers.
 * createBinding inflates the layout and checks each required child view in a fixed order.
 * setupViews then reads that binding through safe calls, so a null binding leaves the list unset.
 * The done icon starts disabled, and currentLanguage records the device locale's language at setup
 * time.
 */
package com.milerio.animal.aimix.ui.fragments

import com.milerio.animal.aimix.R
import app.language.LanguageAdapter
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import base.ViewBindingFragment
import app.clicks.ClickDispatcher
import com.facebook.appevents.j_2
import com.tellarex.ads.control.utils.Pref
import app.ui.binding.ListPanelBinding
import app.ui.handlers.UiClickHandler
import languages.LanguageOptions
import androidx.viewbinding.ViewBindings

class LanguageFragment : ViewBindingFragment<ListPanelBinding>() {

    var currentLanguage = "en"
    var adapter: LanguageAdapter? = null

    /**
     * Each required view is looked up in turn, and id is advanced just before each lookup, so when
     * a lookup returns null the thrown message names that exact view. The title view must exist
     * but is not kept in the binding.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_language, null, false)
        // The root cast runs before any lookup, so a layout whose root is not a LinearLayoutCompat
        // throws ClassCastException rather than the NullPointerException below.
        val root = view as LinearLayoutCompat
        var id = R.id.language_fragment_list
        val recycler = ViewBindings.findChildViewById<View>(view, R.id.language_fragment_list) as RecyclerView?
        if (recycler != null) {
            id = R.id.language_fragment_ad
            val frame = ViewBindings.findChildViewById<View>(view, R.id.language_fragment_ad) as FrameLayout?
            if (frame != null) {
                id = R.id.language_fragment_done
                val icon = ViewBindings.findChildViewById<View>(view, R.id.language_fragment_done) as AppCompatImageView?
                if (icon != null) {
                    id = R.id.language_fragment_title
                    if (ViewBindings.findChildViewById<View>(view, R.id.language_fragment_title) as AppCompatTextView? != null) {
                        return ListPanelBinding(root, recycler, frame, icon)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {

        activity?.let { j_2.q(it, "Language_Settings_Screen") }

        // The default "en" only holds until this line, which replaces it with the first configured
        // locale's language code (the form the adapter's selectedLanguage has).
        currentLanguage = resources.configuration.locales.get(0).language

        // Without an attached activity, setup stops here: adapter stays null and the list, done
        // icon and click handlers are never set.
        val act = activity ?: return
        val languages = LanguageOptions.languages
        val dataList = listOf(*languages)

        // Without saved values, the first entry of LanguageOptions.languages is treated as selected. An
        // empty array throws here.
        val selectedFlag = Pref.getString("flag", languages[0].flag)
        val selectedValue = Pref.getString("language", languages[0].code)

        adapter = LanguageAdapter(
            activity = act,
            items = dataList,
            value = selectedFlag,
            value2 = selectedValue,
        ).apply {
            onItemClick = UiClickHandler(this@LanguageFragment, 6)
        }

        // The done icon is disabled every time the views are set up, before the adapter is
        // attached.
        binding?.icon?.isEnabled = false

        binding?.recycler?.adapter = adapter

        binding?.icon?.setOnClickListener(ClickDispatcher(this, 7))
    }
}
