/*
 * inflate creates one reason row and finds its text by id. The constructor stores the two views,
 * and the frame also serves as the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.milerio.animal.aimix.R;

/**
 * Binds one row of the feedback reasons (R.layout.item_feedback_reason): the row (dependency)
 * takes the click, the text (target) shows the reason and its selection.
 */
public final class ItemNewsTypeBinding implements ViewBinding {
    public final FrameLayout dependency;
    public final AppCompatTextView target;

    public ItemNewsTypeBinding(final FrameLayout dependency, final AppCompatTextView target) {
        this.dependency = dependency;
        this.target = target;
    }

    public static ItemNewsTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.item_feedback_reason, parent, attachToParent);
        // The row's root must be a FrameLayout or this cast throws; a missing tv_feedback_reason
        // leaves target null.
        return new ItemNewsTypeBinding((FrameLayout) v, v.findViewById(R.id.tv_feedback_reason));
    }

    @Override
    public final View getRoot() {
        // The frame is the root, so the whole row is what gets added to the list.
        return dependency;
    }
}
