/*
 * A plain holder of views that were already found. The constructor only assigns its twelve
 * arguments to final fields, so the views never change after construction. getRoot returns the
 * LinearLayoutCompat root.
 */
package app.ui.binding;

import com.milerio.animal.aimix.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the settings screen (layout R.layout.fragment_settings): the back icon, the premium card, the language,
 * rate, share, more-apps and privacy rows, the two images, the ad frame and the title.
 * SettingsFragment.createBinding looks the views up and passes them in the order of their ids.
 */
public final class SettingsBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView backButton;
    public final AppCompatTextView languageButton;
    public final AppCompatTextView moreAppsButton;
    public final AppCompatTextView privacyButton;
    /**
     * The premium entry is a CardView rather than a text view, so text setters do not apply to it.
     */
    public final CardView premiumButton;
    public final AppCompatTextView rateButton;
    public final AppCompatTextView shareButton;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView bannerImage;
    public final FrameLayout adsFrame;
    /** The title, drawn with a colour gradient. */
    public final TextView gradientView;

    /**
     * Arguments are positional, and five of them are AppCompatTextView. A caller who swaps
     * languageButton, moreAppsButton, privacyButton, rateButton or shareButton still compiles but
     * wires the wrong view. For example, the rate row passed in the privacyButton slot becomes
     * privacyButton.
     */
    public SettingsBinding(
        final LinearLayoutCompat root,
        final AppCompatImageView backButton,
        final AppCompatTextView languageButton,
        final AppCompatTextView moreAppsButton,
        final AppCompatTextView privacyButton,
        final CardView premiumButton,
        final AppCompatTextView rateButton,
        final AppCompatTextView shareButton,
        final AppCompatImageView avatarImage,
        final AppCompatImageView bannerImage,
        final FrameLayout adsFrame,
        final TextView gradientView) {
        // No argument is checked, so a null view passed in stays null in its field.
        this.root = root;
        this.backButton = backButton;
        this.languageButton = languageButton;
        this.moreAppsButton = moreAppsButton;
        this.privacyButton = privacyButton;
        this.premiumButton = premiumButton;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.adsFrame = adsFrame;
        this.gradientView = gradientView;
    }

    /**
     * This root is the view that ViewBindingFragment.onCreateView hands to the system.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
