/*
 * Keeps in-app update state and drives two update UI flows through static helpers that
 * UpdateCallback calls. startUpdate turns an update-info object and an update type into options
 * and launches the update flow through the activity with request code 100, but only while the
 * info's e flag is unset. showSnackbar finds a parent above the activity content and inflates a
 * snackbar layout into a v6.h_2 with white text, a gray background and an OK action that
 * dispatches to the update manager. It then records the snackbar's target and duration with the
 * object from n_2.g(). Durations and the update type come lazily from StartupConfigSupplier
 * instances.
 */
package appupdate.ui;

import kotlin.Lazy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.milerio.animal.aimix.R;
import com.milerio.animal.aimix.ui.activities.MainActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.callbacks2.ClickListener;

import v6.i_2;

import y7.n_2;

import app.startup.StartupConfigSupplier;

import app.clicks.ClickDispatcher;

import kotlin.LazyKt;

public final class UpdateViewModel {
    /**
     * Shared by all instances; StartupConfigSupplier(13) runs only when this Lazy is first read.
     */
    public static final Lazy defaultDuration = LazyKt.lazy(new StartupConfigSupplier(13));
    /**
     * Per-instance Lazy: supplier 14 runs on the first getDuration or updateType call, and its
     * value is cached for this object from then on.
     */
    public final Lazy duration = LazyKt.lazy(new StartupConfigSupplier(14));
    public AppUpdateListener callback;
    public z6.a_2 appUpdateInfo;
    // The last update check's result and the dialog that offers the update (UiClickHandler kind 8).
    public com.google.android.play.core.appupdate.AppUpdateInfo updateInfo;
    public android.app.Dialog updateDialog;

    public final int getDuration() {
        // The supplied value must be a Number; anything else fails this cast with
        // ClassCastException, and a null value throws NullPointerException at intValue.
        return ((Number) duration.getValue()).intValue();
    }

    // The update type the remote Update_type picks (0 flexible, 1 immediate).
    public final int updateType() {
        // Reads the same cached Lazy as getDuration, so for one instance both always return the
        // same int.
        return getDuration();
    }

    public static void startUpdate(
            MainActivity activity,
            z6.d_2 updateManager,
            z6.a_2 appUpdateInfo,
            int appUpdateType
    ) {
        // A null info returns quietly, launching nothing.
        if (appUpdateInfo == null) return;

        // Both required option properties are always set
        byte setProperties = (byte) ((byte) (0 | 1) | 2);
        try {
            // Bit 1 stands for appUpdateType and bit 2 for allowAssetPackDeletion. Each missing
            // bit adds its name to the exception text, which the catch below only prints.
            if (setProperties != 3) {
                StringBuilder missing = new StringBuilder();
                if ((setProperties & 1) == 0) {
                    missing.append(" appUpdateType");
                }
                if ((setProperties & 2) == 0) {
                    missing.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }

            // The options carry only the requested type; UpdateCallback passes 1.
            z6.k options = new z6.k(appUpdateType);

            // A null from a(options) skips the launch. a(options) is called again below to get the
            // intent sender.
            if (appUpdateInfo.a(options) != null) {
                // e is set before launching, so a second call with the same info object does
                // nothing, even if this launch then throws.
                if (!appUpdateInfo.e) {
                    appUpdateInfo.e = true;
                    // Request code 100 tags the result this flow returns to the activity; the call
                    // passes no fill-in intent, zero flag masks and no options.
                    activity.startIntentSenderForResult(
                            appUpdateInfo.a(options).getIntentSender(),
                            100,
                            null,
                            0,
                            0,
                            0,
                            null
                    );
                }
            }
        } catch (Exception e) {
            // Every exception, including the missing-properties one and a failed intent send, is
            // only printed, so callers never see a failure.
            e.printStackTrace();
        }
    }

    public static void showSnackbar(MainActivity activity, z6.d_2 updateManager) {
        // The search for a parent view starts at the activity's content view.
        View findViewById = activity.findViewById(android.R.id.content);
        // Duration -2 passes through the timeout step below unchanged on every API level.
        int duration1 = -2;
        CharSequence text = activity.getString(R.string.status_below);

        int[] snackbarIds = v6.h_2.C;
        ViewGroup targetParent = null;
        // Walks up the parent chain. A CoordinatorLayout is taken at once, and a FrameLayout with
        // the content id also ends the search. Any other FrameLayout is kept as a fallback, which
        // a higher FrameLayout replaces.
        do {
            if (findViewById instanceof CoordinatorLayout) {
                targetParent = (ViewGroup) findViewById;
                break;
            }
            if (findViewById instanceof FrameLayout) {
                if (findViewById.getId() == android.R.id.content) {
                    targetParent = (ViewGroup) findViewById;
                    break;
                }
                targetParent = (ViewGroup) findViewById;
            }

            // A parent that is not a View ends the walk.
            View nextParent =
                    findViewById != null && findViewById.getParent() instanceof View
                            ? (View) findViewById.getParent()
                            : null;

            findViewById = nextParent;
        } while (findViewById != null);

        if (targetParent == null) {
            // Reached when nothing on the chain is a CoordinatorLayout or FrameLayout, including
            // when the content view lookup returned null.
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        } else {
            Context context = targetParent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            // Two attributes from v6.h_2.C are resolved against the parent's theme; -1 means the
            // attribute did not resolve.
            TypedArray ta = context.obtainStyledAttributes(snackbarIds);
            int maxInlineActionWidth = ta.getResourceId(0, -1);
            int actionTextColorAlpha = ta.getResourceId(1, -1);
            ta.recycle();

            // The mtrl layout is used only when both attributes resolve. attachToRoot false means
            // the parent supplies only layout parameters and gets no child.
            SnackbarContentLayout content =
                    (SnackbarContentLayout)
                            inflater.inflate(
                                    maxInlineActionWidth != -1 && actionTextColorAlpha != -1
                                            ? R.layout.mtrl_layout_snackbar_include
                                            : R.layout.design_layout_snackbar_include,
                                    targetParent,
                                    false);

            // The inflated content is reached again below as the first child of i.
            final v6.h_2 snackbar = new v6.h_2(context, targetParent, content, content);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(text);
            snackbar.k = duration1;
            CharSequence actionLabel = activity.getString(R.string.ok);

            // ClickDispatcher kind 11 carries the update manager into the action button's click
            // handling.
            ClickDispatcher clickDispatcher = new ClickDispatcher(updateManager, 11);

            Button actionView =
                    ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            // B records whether the action button is shown, and the timeout step below reads it.
            // An empty label hides the button (8 is View.GONE) and drops its listener. A non-empty
            // label shows it (0 is VISIBLE) with ClickListener kind 4.
            if (TextUtils.isEmpty(actionLabel)) {
                snackbar.B = false;
                actionView.setVisibility(8);
                actionView.setOnClickListener((View.OnClickListener) null);
            } else {
                snackbar.B = true;
                actionView.setVisibility(0);
                actionView.setText(actionLabel);
                actionView.setOnClickListener(new ClickListener(4, snackbar, clickDispatcher));
            }

            // White action text color
            ColorStateList actionColor = ColorStateList.valueOf(0xFFFFFFFF);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(actionColor);

            // Gray background color
            snackbar.i.setBackgroundTintList(ColorStateList.valueOf(0xFF888888));

            // White message text color
            ColorStateList messageColor = ColorStateList.valueOf(0xFFFFFFFF);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setTextColor(messageColor);

            n_2 messaging = n_2.g();
            int duration = snackbar.k;

            int finalDuration;

            // From API 29, a timed duration goes through getRecommendedTimeoutMillis with content
            // flags icons (1) and text (2), plus controls (4) when the action is shown.
            if (Build.VERSION.SDK_INT >= 29) {
                finalDuration = duration == -2 ? -2 : snackbar.A.getRecommendedTimeoutMillis(duration,
                        ( snackbar.B ? 4 : 0) |
                                3);
            } else if (duration == -2 || !snackbar.B || !snackbar.A.isTouchExplorationEnabled()) {
                finalDuration = duration;
            } else {
                finalDuration = -2;
            }

            v6.d_2 target = snackbar.t;
            // The reads and writes of d and f below happen while holding messaging.b.
            synchronized(messaging.b) {
                // When k(target) holds, record d takes the new duration, its pending Handler
                // messages are removed, and d is passed to o.
                if (messaging.k(target)) {
                    ((i_2) messaging.d).b = finalDuration;
                    ((Handler) messaging.c).removeCallbacksAndMessages((i_2) messaging.d);
                    messaging.o((i_2) messaging.d);
                } else {
                    // Otherwise f is reused when its a.get() returns this same target; if not, f
                    // is replaced by a new record for the target.
                    i_2 newSnackbarRecord = (messaging.f != null) && (((i_2) messaging.f).a.get() == target)? (i_2) messaging.f:null;
                    if( newSnackbarRecord != null){
                        ((i_2) messaging.f).b = finalDuration;
                    }else {
                        messaging.f = new i_2(finalDuration, target);
                    }

                    i_2 currentSnackbarRecord = (i_2) messaging.d;
                    // d is cleared and p() runs only when d is null or b(d, 4) returns false;
                    // otherwise d stays as it is.
                    if (currentSnackbarRecord == null || !messaging.b(currentSnackbarRecord, 4)) {
                        messaging.d = null;
                        messaging.p();
                    }
                }
            }
        }
    }

}
