/*
 * Settings screen fragment that binds its layout by hand and then, in initViews, sets up a root
 * listener, a gradient, two images and seven click targets. Every click target gets a
 * SettingsClickListener holding this fragment and its own index from 0 to 6. A
 * SettingsBackCallback is built lazily through backHandler and refreshed on both resume and pause.
 * On resume it is also registered with the activity's OnBackPressedDispatcher, with this fragment
 * as the lifecycle owner.
 */
package com.milerio.animal.aimix.ui.fragments;

import com.milerio.animal.aimix.R;
import app.ui.binding.SettingsBinding;

import app.wallpaper.SwitchProvider;

import app.evolution.SettingsBackCallback;
import app.evolution.SettingsClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.media.ViewUtils;

import androidx.viewbinding.ViewBindings;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.facebook.appevents.j_2;

import androidx.activity.OnBackPressedDispatcher;

import effects.TextEffects;

import viewsupport.ViewListener;
import viewsupport.ViewSupportApi;

import base.ViewBindingFragment;

public final class SettingsFragment extends ViewBindingFragment<SettingsBinding> {

    // Container view – inflate layout and bind views

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Inflated without a parent; the root must be a LinearLayoutCompat for the cast when the
        // binding is built.
        View view = getLayoutInflater().inflate(R.layout.fragment_settings, null, false);
        // id always holds the last view looked up, so the exception names the first missing one.
        // R.id.tv_sub_title must exist but is not kept in the binding.
        int id = R.id.btn_back;
        AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (firstIcon != null) {
            id = R.id.btn_language;
            AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_language);
            if (firstLabel != null) {
                id = R.id.btn_more_app;
                AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_more_app);
                if (secondLabel != null) {
                    id = R.id.btn_policy;
                    AppCompatTextView thirdLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_policy);
                    if (thirdLabel != null) {
                        id = R.id.btn_premium;
                        // The premium button is looked up as a CardView, not a text view, so a
                        // layout change of its type breaks the cast here.
                        CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.btn_premium);
                        if (card != null) {
                            id = R.id.btn_rate;
                            AppCompatTextView fourthLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_rate);
                            if (fourthLabel != null) {
                                id = R.id.btn_share;
                                AppCompatTextView fifthLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_share);
                                if (fifthLabel != null) {
                                    id = R.id.iv_settings_avatar;
                                    AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_settings_avatar);
                                    if (secondIcon != null) {
                                        id = R.id.iv_settings_banner;
                                        AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_settings_banner);
                                        if (thirdIcon != null) {
                                            id = R.id.layout_ads;
                                            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_ads);
                                            if (frame != null) {
                                                id = R.id.tv_title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                if (title != null) {
                                                    id = R.id.tv_sub_title;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_title) != null) {
                                                        // Five of the arguments are AppCompatTextView and
                                                        // three are AppCompatImageView, so swapping two of
                                                        // the same type would still compile but bind the
                                                        // wrong views.
                                                        return new SettingsBinding((LinearLayoutCompat) view, firstIcon,
                                                                firstLabel, secondLabel, thirdLabel, card, fourthLabel,
                                                                fifthLabel, secondIcon, thirdIcon, frame, title);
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
        // getResourceName turns the int id into its full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    // Initial setup

    @Override
    public final void initViews() {
        SettingsBinding binding = (SettingsBinding) this.binding;
        // Without a binding there is nothing to set up, so the method returns before any listener
        // or image is touched.
        if (binding == null) return;

        ViewSupportApi.setListener(binding.root, new ViewListener(9));

        // Analytics
        FragmentActivity ctx = getActivity();
        // getActivity returns null when the fragment is not attached to an activity, and the
        // screen event is skipped in that case.
        if (ctx != null) {
            com.facebook.appevents.j_2.q(ctx, "settings_screen");
        }

        // Gradient colors
        int colorStart = Color.parseColor("#00FFFB");
        int colorEnd = Color.parseColor("#00FF62");
        TextEffects.applyGradient(binding.gradientView, colorStart, colorEnd);

        // UI image setup
        ViewUtils.loadResourceImage(binding.avatarImage, R.drawable.img_settings_avatar);
        ViewUtils.loadResourceImage(binding.bannerImage, R.drawable.img_settings_banner);

        // Click handling
        ViewUtils.setClick(binding.backButton, 0, new SettingsClickListener(this, 0));
        ViewUtils.setClick(binding.premiumButton, 0, new SettingsClickListener(this, 1));
        ViewUtils.setClick(binding.languageButton, 0, new SettingsClickListener(this, 2));
        ViewUtils.setClick(binding.rateButton, 0, new SettingsClickListener(this, 3));
        ViewUtils.setClick(binding.shareButton, 0, new SettingsClickListener(this, 4));
        ViewUtils.setClick(binding.moreAppsButton, 0, new SettingsClickListener(this, 5));
        ViewUtils.setClick(binding.privacyButton, 0, new SettingsClickListener(this, 6));
    }

    /**
     * Field initializers run at construction whatever their position in the source, so this is
     * ready before any lifecycle call; SwitchProvider builds the value on first getValue and later
     * calls reuse it.
     */
    public final Lazy backHandler = LazyKt.lazy(new SwitchProvider(this, 7));


    // Lifecycle

    @Override
    public final void onResume() {
        super.onResume();
        SettingsBackCallback callback =
                (SettingsBackCallback) backHandler.getValue();
        // refresh runs before registration, so the callback is brought up to date before the
        // dispatcher can call it.
        callback.refresh();

        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Registering with this fragment as owner makes the callback active only while the
                // fragment is started and removes it when the fragment is destroyed.
                dispatcher.addCallback(this, (SettingsBackCallback) backHandler.getValue());
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        SettingsBackCallback callback =
                (SettingsBackCallback) backHandler.getValue();
        // refresh is called at pause as well as at resume, so the callback is updated at both
        // transitions.
        callback.refresh();
    }

}
