/*
 * Intro pager screen. If there is no intro data, setupViews hands straight over to
 * AppConfig.instance.nextScreen. Otherwise it fills the pager with the intro pages and wires the
 * buttons and the page callback. goToNextPage moves forward one page at a time and, on the last
 * page, invokes nextScreen and closes the task's activities. The back callback is enabled during
 * onCreate and removed in onDestroy.
 */
package com.tellarex.umaxfoa.activities

import adapters.IntroPagerAdapter
import androidx.activity.addCallback
import com.facebook.appevents.j_2
import com.tellarex.ads.control.utils.Pref
import config.AppConfig
import databinding.IntroBinding
import ui.screens.CallbackDispatcher
import screens.ActivityCallbacks
import app.ui.callbacks.IntroPageClickListener
import screens.IntroPageTransformer

class IntroActivity : BFOActivity<IntroBinding>(), ActivityCallbacks {

    /**
     * Created on first access. Its empty body means that while it is enabled, back presses are
     * consumed and do nothing.
     */
    private val backCallback by lazy {
        onBackPressedDispatcher.addCallback(this) {}
    }

    override fun enableBackCallback() {
        backCallback.isEnabled = true
    }

    override fun setupListeners() {
    }

    override fun setupViews() {
        val data = AppConfig.instance
        val introAd = data.introData

        // Without intro data, hand over to the next screen and close
        if (introAd == null) {
            data.nextScreen.invoke(this)
            // finishAffinity closes this activity and those below it in the task, so back cannot
            // return to them.
            finishAffinity()
            return
        }

        // Tracking
        j_2.q(this, "Intro_Screen")

        // Setup ViewPager
        binding.viewPager.adapter = IntroPagerAdapter(this, introAd.pages())
        Pref.putBoolean("Intro_show_first_time", false)
        binding.viewPager.setPageTransformer(IntroPageTransformer(0))
        binding.viewPager.offscreenPageLimit = 1
        binding.dotsIndicator.attachTo(binding.viewPager)
        binding.backButton.setOnClickListener(IntroPageClickListener(this, 1))
        binding.nextButton.setOnClickListener(IntroPageClickListener(this, 0))
        binding.viewPager.registerOnPageChangeCallback(CallbackDispatcher(this, 4))
    }

    override fun inflateBinding(): IntroBinding {
        return IntroBinding.inflate(layoutInflater)
    }

    /**
     * Handles next page or activity transition.
     * */
    fun goToNextPage(currentItem: Int) {
        val data = AppConfig.instance
        val introAd = data.introData!!
        // With 3 pages, item 2 is the last index and finishes the intro, while item 0 moves on to
        // item 1.
        if (currentItem == introAd.pages().size - 1) {
            j_2.q(this, "Intro_Screen_Finish")
            data.nextScreen.invoke(this)
            finishAffinity()
        } else {
            binding.viewPager.currentItem = currentItem + 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backCallback.remove()
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
