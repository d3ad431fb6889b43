/*
 * Inflates or wraps a character card view and keeps its image and title. inflate hands the
 * inflated view to bind, which casts the root to a card, looks up the two children by id and fixes
 * the variant at 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.milerio.animal.aimix.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    /**
     * Only read by getRoot, which returns the card for every value, so it never changes which view
     * is the root.
     */
    public final int variant;
    public final CardView card;
    public final AppCompatImageView image;
    public final TextView title;

    public CardBinding(
        final CardView card,
        final AppCompatImageView image,
        final TextView title,
        final int variant) {
        this.variant = variant;
        this.card = card;
        this.image = image;
        this.title = title;
    }

    /** Inflates a character card (R.layout.item_card_character) into parent and binds it. */
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.item_card_character, parent, attachToParent));
    }

    public static CardBinding bind(View v) {
        // The root must itself be a CardView or the cast fails; the image and title are searched
        // for within v.
        return new CardBinding((CardView) v, v.findViewById(R.id.card_image), v.findViewById(R.id.card_title), 0);
    }

    @Override
    public final View getRoot() {
        // Every layout variant uses the card as its root.
        switch (variant) {
            case 0:
                return card;
            default:
                return card;
        }
    }
}
