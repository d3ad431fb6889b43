/*
 * Inflates a title bar page and keeps its linear root, back icon and text view, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.milerio.animal.aimix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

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

    /** Inflates the title-bar page (R.layout.binding_title_bar) without a parent and binds it. */
    public static TitleBarBinding inflate(LayoutInflater inflater) {
        // Passing no parent returns the layout's root itself, which must be a LinearLayoutCompat
        // for the cast that follows.
        View v = inflater.inflate(R.layout.binding_title_bar, null, false);
        // title_bar_back fills icon and title_bar_text fills text; an id missing from the layout
        // leaves that field null.
        return new TitleBarBinding((LinearLayoutCompat) v, v.findViewById(R.id.title_bar_back), v.findViewById(R.id.title_bar_text));
    }

    @Override
    public final View getRoot() {
        return linear;
    }
}
