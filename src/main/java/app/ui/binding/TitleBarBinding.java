package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a title bar made of an icon and a text inside a linear layout.
 */
public final class TitleBarBinding implements ViewBinding {
    public final LinearLayoutCompat linear;
    public final AppCompatImageView icon;
    public final AppCompatTextView text;

    public TitleBarBinding(
        final LinearLayoutCompat linear,
        final AppCompatImageView icon,
        final AppCompatTextView text) {
        this.linear = linear;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        // The linear layout is returned as the root for attaching.
        return linear;
    }
}
