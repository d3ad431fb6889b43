/*
 * Shows the premium purchase screen. It fills the price and trial labels for the weekly, monthly
 * and lifetime products from PurchaseManager, marks the weekly plan as selected, and routes plan,
 * buy, back, cancel, restore, privacy and terms taps to listeners built with this fragment.
 * Product ids come lazily from StartupConfigSupplier on first read. setupViews sets
 * ResumeAdManager's suppressed flag, and onDestroy clears it only when the Presenter flag
 * App_open_resume is true and the user is not premium. The back-press callback is detached in
 * onPause and attached again on each onResume.
 */
package com.milerio.animal.aimix.ui.fragments

import com.milerio.animal.aimix.R
import app.ads.ResumeAdManager
import android.graphics.Paint
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import base.ViewBindingFragment
import app.billing2.PurchaseManager
import app.bridge2.ActivityMainBinding
import app.wallpaper.SwitchProvider
import com.facebook.appevents.j_2
import app.common.Presenter
import databinding.PremiumScreenBinding
import app.evolution.PlanSelectClickListener
import app.evolution.PremiumBackCallback
import app.evolution.PremiumClickListener
import app.startup.StartupConfigSupplier
import androidx.viewbinding.ViewBindings

class PremiumFragment : ViewBindingFragment<PremiumScreenBinding>() {

    /**
     * Resolved on first access, which happens in setupViews' price lookups; the cast throws
     * ClassCastException if the supplier returns something other than a String.
     */
    val weeklyProductId: String by lazy { StartupConfigSupplier(8)() as String }

    /**
     * Resolved lazily like weeklyProductId, with the same cast rule.
     */
    val monthlyProductId: String by lazy { StartupConfigSupplier(9)() as String }

    /**
     * Resolved lazily like the other product ids, with the same cast rule.
     */
    val lifetimeProductId: String by lazy { StartupConfigSupplier(10)() as String }

    /**
     * The starting 0 matches the weekly card, which setupViews marks selected and wires with plan
     * index 0.
     */
    var selectedIndex = 0

    /**
     * Uses the same pattern as the other bindings: id always holds the view being checked, so a
     * null lookup reports that view's resource name. The layout_ads, tv_premium_title and
     * iv_premium_banner views must exist but are not passed into the binding.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_premium, null, false)
        var id = R.id.btn_back
        val backIcon = ViewBindings.findChildViewById<View>(view, R.id.btn_back) as AppCompatImageView?
        if (backIcon != null) {
            id = R.id.btn_buy
            val buyButton = ViewBindings.findChildViewById<View>(view, R.id.btn_buy) as AppCompatTextView?
            if (buyButton != null) {
                id = R.id.btn_new_app_install
                val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.btn_new_app_install) as AppCompatTextView?
                if (cancelButton != null) {
                    id = R.id.btn_lifetime
                    val lifetimeOption = ViewBindings.findChildViewById<View>(view, R.id.btn_lifetime) as LinearLayoutCompat?
                    if (lifetimeOption != null) {
                        id = R.id.btn_monthly
                        val monthlyOption = ViewBindings.findChildViewById<View>(view, R.id.btn_monthly) as LinearLayoutCompat?
                        if (monthlyOption != null) {
                            id = R.id.btn_privacy
                            val privacyButton = ViewBindings.findChildViewById<View>(view, R.id.btn_privacy) as AppCompatTextView?
                            if (privacyButton != null) {
                                id = R.id.btn_restore
                                val restoreButton = ViewBindings.findChildViewById<View>(view, R.id.btn_restore) as AppCompatTextView?
                                if (restoreButton != null) {
                                    id = R.id.btn_terms
                                    val termsButton = ViewBindings.findChildViewById<View>(view, R.id.btn_terms) as AppCompatTextView?
                                    if (termsButton != null) {
                                        id = R.id.btn_weekly
                                        val weeklyOption = ViewBindings.findChildViewById<View>(view, R.id.btn_weekly) as LinearLayoutCompat?
                                        if (weeklyOption != null) {
                                            id = R.id.iv_check_lifetime
                                            val firstBadge = ViewBindings.findChildViewById<View>(view, R.id.iv_check_lifetime)
                                            if (firstBadge != null) {
                                                id = R.id.iv_check_monthly
                                                val secondBadge = ViewBindings.findChildViewById<View>(view, R.id.iv_check_monthly)
                                                if (secondBadge != null) {
                                                    id = R.id.iv_check_weekly
                                                    val weeklySelector = ViewBindings.findChildViewById<View>(view, R.id.iv_check_weekly)
                                                    if (weeklySelector != null) {
                                                        id = R.id.layout_ads
                                                        if (ViewBindings.findChildViewById<View>(view, R.id.layout_ads) as LinearLayoutCompat? != null) {
                                                            id = R.id.tv_premium_title
                                                            if (ViewBindings.findChildViewById<View>(view, R.id.tv_premium_title) as AppCompatTextView? != null) {
                                                                id = R.id.tv_price_lifetime
                                                                val lifetimePrice = ViewBindings.findChildViewById<View>(view,
                                                                    R.id.tv_price_lifetime) as AppCompatTextView?
                                                                if (lifetimePrice != null) {
                                                                    id = R.id.tv_price_lifetime_old
                                                                    val oldLifetimePrice = ViewBindings.findChildViewById<View>(view,
                                                                        R.id.tv_price_lifetime_old) as AppCompatTextView?
                                                                    if (oldLifetimePrice != null) {
                                                                        id = R.id.tv_price_monthly
                                                                        val monthlyPrice = ViewBindings.findChildViewById<View>(view,
                                                                            R.id.tv_price_monthly) as AppCompatTextView?
                                                                        if (monthlyPrice != null) {
                                                                            id = R.id.tv_price_monthly_old
                                                                            val oldMonthlyPrice = ViewBindings.findChildViewById<View>(view,
                                                                                R.id.tv_price_monthly_old) as AppCompatTextView?
                                                                            if (oldMonthlyPrice != null) {
                                                                                id = R.id.tv_price_weekly
                                                                                val weeklyPrice = ViewBindings.findChildViewById<View>(view,
                                                                                    R.id.tv_price_weekly) as AppCompatTextView?
                                                                                if (weeklyPrice != null) {
                                                                                    id = R.id.tv_price_weekly_old
                                                                                    val oldWeeklyPrice = ViewBindings.findChildViewById<View>(view,
                                                                                        R.id.tv_price_weekly_old) as AppCompatTextView?
                                                                                    if (oldWeeklyPrice != null) {
                                                                                        id = R.id.tv_trial_monthly
                                                                                        val monthlyTrialText = ViewBindings.findChildViewById<View>(view,
                                                                                            R.id.tv_trial_monthly) as AppCompatTextView?
                                                                                        if (monthlyTrialText != null) {
                                                                                            id = R.id.tv_trial_weekly
                                                                                            val weeklyTrialText = ViewBindings.findChildViewById<View>(view,
                                                                                                R.id.tv_trial_weekly) as AppCompatTextView?
                                                                                            if (weeklyTrialText != null) {
                                                                                                id = R.id.iv_premium_banner
                                                                                                if (ViewBindings.findChildViewById<View>(view, R.id.iv_premium_banner) as AppCompatImageView?
                                                                                                    != null) {
                                                                                                    // The root is cast to ConstraintLayout only after
                                                                                                    // every lookup succeeds, so a layout with another
                                                                                                    // root type throws ClassCastException here instead
                                                                                                    // of the NullPointerException below.
                                                                                                    return PremiumScreenBinding(view as ConstraintLayout, backIcon,
                                                                                                        buyButton, cancelButton, lifetimeOption, monthlyOption, privacyButton,
                                                                                                        restoreButton, termsButton, weeklyOption, firstBadge, secondBadge,
                                                                                                        weeklySelector, lifetimePrice, oldLifetimePrice, monthlyPrice, oldMonthlyPrice,
                                                                                                        weeklyPrice, oldWeeklyPrice, monthlyTrialText, weeklyTrialText)
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val purchaseCallback = ActivityMainBinding(this, 17)

    /**
     * Created on first access, which happens in onPause or onResume; the cast throws if the
     * provider returns another type.
     */
    val backPressCallback: PremiumBackCallback by lazy { SwitchProvider(this, 6)() as PremiumBackCallback }

    override fun setupViews() {

        // When billing is not connected, the user sees a toast and the screen navigates up, but
        // setup below still runs in the same call. Only a missing activity makes the method return
        // before any views are wired.
        if (!PurchaseManager.defaultFactory.manager().isConnected) {
            val act = activity ?: return
            Toast.makeText(act, "Your Devices not support billing", Toast.LENGTH_SHORT).show()
            findNavController().navigateUp()
        }

        binding?.let { content ->
            activity?.let { j_2.q(it, "premium_screen") }

            // Set on every setupViews call. In this class only onDestroy clears it, and only under
            // the conditions checked there.
            ResumeAdManager.getInstance().suppressed = true

            // Price rule: with an intro offer, the struck-through label shows the original price
            // and the main label shows the intro price. Without one, the main label shows the
            // original price and the struck-through label keeps its layout text. The
            // strike-through flag is ORed in either way, so running setup again leaves it set.
            val hasWeeklyIntro = PurchaseManager.defaultFactory.manager().hasIntroOffer(weeklyProductId)
            content.oldWeeklyPrice.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                if (hasWeeklyIntro) {
                    text = PurchaseManager.defaultFactory.manager().getOriginalPrice(weeklyProductId)
                    content.weeklyPrice.text =
                        PurchaseManager.defaultFactory.manager().getIntroPrice(weeklyProductId)
                } else content.weeklyPrice.text =
                    PurchaseManager.defaultFactory.manager().getOriginalPrice(weeklyProductId)
            }

            // Same rule as the weekly plan, applied to the monthly product.
            val hasMonthlyIntro = PurchaseManager.defaultFactory.manager().hasIntroOffer(monthlyProductId)
            content.oldMonthlyPrice.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                if (hasMonthlyIntro) {
                    text = PurchaseManager.defaultFactory.manager().getOriginalPrice(monthlyProductId)
                    content.monthlyPrice.text =
                        PurchaseManager.defaultFactory.manager().getIntroPrice(monthlyProductId)
                } else content.monthlyPrice.text =
                    PurchaseManager.defaultFactory.manager().getOriginalPrice(monthlyProductId)
            }

            // The lifetime plan follows the same intro-offer rule as weekly and monthly.
            val hasLifetimeIntro = PurchaseManager.defaultFactory.manager().hasIntroOffer(lifetimeProductId)
            content.oldLifetimePrice.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                if (hasLifetimeIntro) {
                    text = PurchaseManager.defaultFactory.manager().getOriginalPrice(lifetimeProductId)
                    content.lifetimePrice.text =
                        PurchaseManager.defaultFactory.manager().getIntroPrice(lifetimeProductId)
                } else content.lifetimePrice.text =
                    PurchaseManager.defaultFactory.manager().getOriginalPrice(lifetimeProductId)
            }

            // Order matters: the discount text is written first and the free-trial text second, so
            // a product that is both discounted and on free trial shows only the trial text. If
            // neither holds, the label keeps its layout text. For example, a discounted weekly
            // product with original price "$4.99" and no trial shows "2 weeks off, then $4.99 /
            // week".
            val weeklyDiscounted = PurchaseManager.defaultFactory.manager().isDiscounted(weeklyProductId)

            if (weeklyDiscounted) {
                content.weeklyTrialText.text =
                    "2 weeks off, then ${
                        PurchaseManager.defaultFactory.manager().getOriginalPrice(weeklyProductId)
                    } / week"
            }
            if (PurchaseManager.defaultFactory.manager().isFreeTrial(weeklyProductId)) {
                content.weeklyTrialText.text =
                    "${
                        PurchaseManager.defaultFactory.manager().getFreeTrialPeriod(weeklyProductId)
                    }, then ${
                        PurchaseManager.defaultFactory.manager().getOriginalPrice(weeklyProductId)
                    } when trial ends"
            }

            // No trial text is written for the lifetime product; only the weekly and monthly trial
            // labels exist in the binding.
            val monthlyDiscounted = PurchaseManager.defaultFactory.manager().isDiscounted(monthlyProductId)
            // The monthly text uses the same order: discount first, then a free-trial message that
            // overwrites it.
            if (monthlyDiscounted) {
                content.monthlyTrialText.text =
                    "2 months off, then ${
                        PurchaseManager.defaultFactory.manager().getOriginalPrice(monthlyProductId)
                    } / month"
            }
            if (PurchaseManager.defaultFactory.manager().isFreeTrial(monthlyProductId)) {
                content.monthlyTrialText.text =
                    "${
                        PurchaseManager.defaultFactory.manager().getFreeTrialPeriod(monthlyProductId)
                    }, then ${
                        PurchaseManager.defaultFactory.manager().getOriginalPrice(monthlyProductId)
                    } when trial ends"
            }

            // The weekly check mark and card start selected, matching selectedIndex = 0.
            content.weeklySelector.isSelected = true

            // Only the weekly card and its check mark are marked selected here; the monthly and
            // lifetime cards and their badges are left in their layout state.
            content.weeklyOption.apply {
                isSelected = true
                // Plan indexes are 0 weekly, 1 monthly and 2 lifetime. They must match the order
                // the listener expects.
                setOnClickListener(PlanSelectClickListener(this@PremiumFragment, content, 0))
            }

            content.monthlyOption.setOnClickListener(PlanSelectClickListener(this@PremiumFragment, content, 1))
            content.lifetimeOption.setOnClickListener(PlanSelectClickListener(this@PremiumFragment, content, 2))

            // Buy, back, cancel, restore, privacy and terms all use PremiumClickListener and are
            // told apart only by the integer passed in: 3, 4, 5, 0, 1 and 2.
            content.buyButton.setOnClickListener(PremiumClickListener(this, 3))

            content.backIcon.setOnClickListener(PremiumClickListener(this, 4))
            content.cancelButton.setOnClickListener(PremiumClickListener(this, 5))

            content.restoreButton.setOnClickListener(PremiumClickListener(this, 0))
        }

        // Privacy and terms are wired outside the binding block through safe calls, so with a null
        // binding these two lines, like the block above, do nothing.
        binding?.privacyButton?.setOnClickListener(PremiumClickListener(this, 1))

        binding?.termsButton?.setOnClickListener(PremiumClickListener(this, 2))

    }

    /**
     * Runs after super.onDestroy, so the resume-ad flag is restored only when the fragment itself
     * is destroyed, not when it is merely paused.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Presenter.instance is created here if it is still null, so the config check below can
        // run even if nothing else created it first.
        if (Presenter.instance == null) {
            Presenter.instance = Presenter(8)
        }
        val presenter = Presenter.instance
        // Re-enable the resume ad only when the config allows it and the user is not premium
        if (presenter != null && presenter.getBoolean("App_open_resume") &&
            PurchaseManager.defaultFactory.manager().isPremium() == false
        ) {
            ResumeAdManager.getInstance().suppressed = false
        }
    }

    /**
     * Removing the callback on pause and adding it again on resume keeps it registered only while
     * this screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        backPressCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        // Calling remove() before addCallback keeps the same callback from being registered twice
        // if onResume runs without an onPause in between. Passing this as the lifecycle owner also
        // lets the dispatcher drop it when the fragment is destroyed.
        backPressCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
    }
}
