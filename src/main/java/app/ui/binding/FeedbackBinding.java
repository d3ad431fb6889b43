/*
 * The inflate factory builds the view tree and looks up the three children by id. The constructor
 * only stores what it is given, so it can also wrap views found elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milerio.animal.aimix.R;

/**
 * Binds the feedback screen (R.layout.fragment_feedback): the back icon, the list of reasons and
 * the submit button.
 */
public final class FeedbackBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView ivBack;
    public final RecyclerView rvListFeedback;
    public final AppCompatTextView tvSubmit;

    public FeedbackBinding(
        final LinearLayoutCompat root,
        final AppCompatImageView ivBack,
        final RecyclerView rvListFeedback,
        final AppCompatTextView tvSubmit) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvListFeedback = rvListFeedback;
        this.tvSubmit = tvSubmit;
    }

    /** Inflates the feedback layout without a parent and binds it. */
    public static FeedbackBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout_ attributes have no parent to apply to
        // until the view is attached.
        View v = inflater.inflate(R.layout.fragment_feedback, null, false);
        // The root must be a LinearLayoutCompat. findViewById returns null for an id the layout
        // lacks, which leaves that field null.
        return new FeedbackBinding((LinearLayoutCompat) v, v.findViewById(R.id.btn_back),
                v.findViewById(R.id.rv_list_feedback), v.findViewById(R.id.tv_submit));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
