package com.milerio.animal.aimix.ui.fragments

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.billing2.PurchaseManager

/** The screen's navigation controller. */
fun Fragment.findNavController(): NavController =
    NavHostFragment.findNavController(this)

/** Pads the view by the system bars, so its content clears the status and navigation bars. */
fun View.applySystemInsetsPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = bars.top, bottom = bars.bottom)
        insets
    }
}

/** What a screen reads when it starts: whether the user is a member (premium) and whether ads show. */
val Fragment.startupCache: StartupCache
    get() = StartupCache

object StartupCache {
    /** A member has bought premium; an unknown state counts as not premium. */
    fun isMembership(): Boolean = PurchaseManager.getInstance().isPremium() == true

    /** Ads show to everyone but members. */
    fun isAddEnabled(): Boolean = !isMembership()
}
