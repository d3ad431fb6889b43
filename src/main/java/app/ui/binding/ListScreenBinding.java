/*
 * Inflates the list screen layout and keeps its back icon, ad and content frames, recycler, title
 * and two included shimmer sections. inflate does all the lookups, the constructor only stores
 * what it receives, and getRoot returns the linear root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.milerio.animal.aimix.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import includes.HeaderBinding;
import includes.SectionBinding;

public final class ListScreenBinding implements ViewBinding {
    public final LinearLayoutCompat linear;
    public final AppCompatImageView icon;
    public final FrameLayout frameA;
    public final FrameLayout frameB;
    public final RecyclerView recycler;
    public final HeaderBinding bindingH;
    public final SectionBinding bindingI;
    public final TextView title;

    public ListScreenBinding(
        final LinearLayoutCompat linear,
        final AppCompatImageView icon,
        final FrameLayout frameA,
        final FrameLayout frameB,
        final RecyclerView recycler,
        final HeaderBinding bindingH,
        final SectionBinding bindingI,
        final TextView title) {
        this.linear = linear;
        this.icon = icon;
        this.frameA = frameA;
        this.frameB = frameB;
        this.recycler = recycler;
        this.bindingH = bindingH;
        this.bindingI = bindingI;
        this.title = title;
    }

    /** Inflates the see-more layout (R.layout.binding_list_screen) without a parent and binds it. */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the returned view is the layout root, which the next line
        // casts to LinearLayoutCompat.
        View v = inflater.inflate(R.layout.binding_list_screen, null, false);
        // Ids map to fields by position: list_screen_back becomes icon, list_screen_ad becomes
        // frameA and list_screen_content becomes frameB. The lower shimmer include is bound as a
        // SectionBinding here, not as the FooterBinding the home layout uses for the same id name.
        return new ListScreenBinding((LinearLayoutCompat) v, v.findViewById(R.id.list_screen_back), v.findViewById(R.id.list_screen_ad),
                v.findViewById(R.id.list_screen_content), v.findViewById(R.id.list_screen_recycler),
                HeaderBinding.bind(v.findViewById(R.id.include_shimmer)), SectionBinding.bind(v.findViewById(R.id.include_shimmer_bottom)),
                v.findViewById(R.id.list_screen_title));
    }

    @Override
    public final View getRoot() {
        return linear;
    }
}
