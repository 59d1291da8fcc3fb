/*
 * Binds a list item whose root is a LinearLayout holding a FrameLayout and a brand TextView.
 * inflate always inflates unattached and attaches by hand; bind checks the two child ids in order
 * and throws, naming the first missing one.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_car_brand.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemCarBrandBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A child of the root found by id, separate from the LinearLayout that getRoot returns.
     */
    public final FrameLayout layoutRoot;
    public final TextView textBrand;

    public ItemCarBrandBinding(LinearLayout rootView, FrameLayout layoutRoot, TextView textBrand) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.textBrand = textBrand;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCarBrandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent must be non-null when attachToParent is true, since addView is then called on it; a
     * null parent with false just gives a detached view.
     */
    public static ItemCarBrandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_car_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCarBrandBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view: with
        // layout_root present and text_brand absent, the exception names text_brand.
        missingId: {
            id = R.id.layout_root;
            FrameLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.text_brand;
            TextView textBrand = ViewBindings.findChildViewById(rootView, id);
            if (textBrand == null) {
                break missingId;
            }

            return new ItemCarBrandBinding((LinearLayout) rootView, layoutRoot, textBrand);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
