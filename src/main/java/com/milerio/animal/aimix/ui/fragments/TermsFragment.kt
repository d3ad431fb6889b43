/*
 * Shows the bundled privacy policy text under a title bar with a back button, and keeps
 * ConsentManager's adsEnabled flag true from binding until the fragment is destroyed.
 */
package com.milerio.animal.aimix.ui.fragments

import androidx.viewbinding.ViewBinding
import com.milerio.animal.aimix.R
import base.BaseFragment
import app.ui.binding.TitleBarBinding
import consent.ConsentManager

class TermsFragment : BaseFragment<TitleBarBinding>() {

    override fun createBinding(): ViewBinding {
        return TitleBarBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        ConsentManager.getInstance().adsEnabled = true

        binding?.apply {
            icon.setOnClickListener {
                goBack()
            }
        }

        val readPrivacyPolicyLocal = resources.openRawResource(R.raw.privacy_policy)

        binding?.apply {
            // use closes the reader, and with it the raw resource stream, after the whole text has
            // been read.
            text.text = readPrivacyPolicyLocal.bufferedReader().use { it.readText() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ConsentManager.getInstance().adsEnabled = false
    }

}
