/*
 * Holds the premium screen's views so the fragment can reach them by name. These are the back icon
 * and the buy, restore, terms, privacy and cancel texts. Each of the lifetime, monthly and weekly
 * plans has a card, a check mark, a price and an old price, and the monthly and weekly plans also
 * have offer texts. This binding looks nothing up itself: the caller finds every view and passes
 * it to the constructor, and the final fields keep those references for the life of the binding.
 */
package databinding;

import com.milerio.animal.aimix.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the premium screen (layout R.layout.fragment_premium). PremiumFragment.createBinding looks the views up
 * and passes them in the order of their ids: back, buy, cancel-anytime, the lifetime and monthly
 * plan cards, privacy, restore, terms, the weekly card, the three plan check marks (lifetime,
 * monthly, weekly), then each plan's price and old (struck-through) price, and the monthly and
 * weekly offer texts. A plan card is its "option", its check mark its "selector".
 */
public final class PremiumScreenBinding implements ViewBinding {
    /**
     * getRoot returns this view, so it is the one the fragment hands back as its view.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView backIcon;
    public final AppCompatTextView buyButton;
    public final AppCompatTextView cancelButton;
    public final LinearLayoutCompat lifetimeOption;
    public final LinearLayoutCompat monthlyOption;
    public final AppCompatTextView privacyButton;
    public final AppCompatTextView restoreButton;
    public final AppCompatTextView termsButton;
    public final LinearLayoutCompat weeklyOption;
    /**
     * The selectors are typed as plain View, so callers can change only what every View has, such
     * as visibility, background or selected state, without a cast.
     */
    public final View lifetimeSelector;
    public final View monthlySelector;
    public final View weeklySelector;
    public final AppCompatTextView lifetimePrice;
    public final AppCompatTextView oldLifetimePrice;
    public final AppCompatTextView monthlyPrice;
    public final AppCompatTextView oldMonthlyPrice;
    public final AppCompatTextView weeklyPrice;
    public final AppCompatTextView oldWeeklyPrice;
    public final AppCompatTextView monthlyTrialText;
    public final AppCompatTextView weeklyTrialText;

    /**
     * Most arguments share the type AppCompatTextView, so swapping two of them still compiles. The
     * order must match the parameter list exactly, or a weekly price, for example, would land in
     * the monthly price field.
     */
    public PremiumScreenBinding(
        final ConstraintLayout root,
        final AppCompatImageView backIcon,
        final AppCompatTextView buyButton,
        final AppCompatTextView cancelButton,
        final LinearLayoutCompat lifetimeOption,
        final LinearLayoutCompat monthlyOption,
        final AppCompatTextView privacyButton,
        final AppCompatTextView restoreButton,
        final AppCompatTextView termsButton,
        final LinearLayoutCompat weeklyOption,
        final View lifetimeSelector,
        final View monthlySelector,
        final View weeklySelector,
        final AppCompatTextView lifetimePrice,
        final AppCompatTextView oldLifetimePrice,
        final AppCompatTextView monthlyPrice,
        final AppCompatTextView oldMonthlyPrice,
        final AppCompatTextView weeklyPrice,
        final AppCompatTextView oldWeeklyPrice,
        final AppCompatTextView monthlyTrialText,
        final AppCompatTextView weeklyTrialText) {
        // Each argument is stored as given with no null check, so a view the caller could not find
        // reaches its field as null.
        this.root = root;
        this.backIcon = backIcon;
        this.buyButton = buyButton;
        this.cancelButton = cancelButton;
        this.lifetimeOption = lifetimeOption;
        this.monthlyOption = monthlyOption;
        this.privacyButton = privacyButton;
        this.restoreButton = restoreButton;
        this.termsButton = termsButton;
        this.weeklyOption = weeklyOption;
        this.lifetimeSelector = lifetimeSelector;
        this.monthlySelector = monthlySelector;
        this.weeklySelector = weeklySelector;
        this.lifetimePrice = lifetimePrice;
        this.oldLifetimePrice = oldLifetimePrice;
        this.monthlyPrice = monthlyPrice;
        this.oldMonthlyPrice = oldMonthlyPrice;
        this.weeklyPrice = weeklyPrice;
        this.oldWeeklyPrice = oldWeeklyPrice;
        this.monthlyTrialText = monthlyTrialText;
        this.weeklyTrialText = weeklyTrialText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
