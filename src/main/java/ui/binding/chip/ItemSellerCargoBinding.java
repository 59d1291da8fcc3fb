/*
 * Wraps the seller-cargo item layout, whose LinearLayout root holds a cargo image and two text
 * views. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which looks the three views up by id and returns
 * them with the root.
 */
package ui.binding.chip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_seller_cargo.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemSellerCargoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageCargo;
    public final TextView textCargoId;
    public final TextView textCargoState;

    public ItemSellerCargoBinding(LinearLayout rootView, ImageView imageCargo, TextView textCargoId, TextView textCargoState) {
        this.rootView = rootView;
        this.imageCargo = imageCargo;
        this.textCargoId = textCargoId;
        this.textCargoState = textCargoState;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ItemSellerCargoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSellerCargoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent to build the root's layout params
        // while leaving the adding to the next step. When attachToParent is true, parent must be
        // non-null or addView fails with a NullPointerException.
        View root = inflater.inflate(R.layout.item_seller_cargo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSellerCargoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_cargo;
            ImageView imageCargo = ViewBindings.findChildViewById(rootView, id);
            if (imageCargo == null) {
                break missingId;
            }

            id = R.id.text_cargo_id;
            TextView textCargoId = ViewBindings.findChildViewById(rootView, id);
            if (textCargoId == null) {
                break missingId;
            }

            id = R.id.text_cargo_state;
            TextView textCargoState = ViewBindings.findChildViewById(rootView, id);
            if (textCargoState == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other view type fails this cast with a
            // ClassCastException, after all three lookups have succeeded.
            return new ItemSellerCargoBinding((LinearLayout) rootView, imageCargo, textCargoId, textCargoState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
