/*
 * Wraps the rejected-quantity layout so callers reach its text view through a field. Both inflate
 * overloads end in bind, which looks up quantity_view among the root's descendants and casts the
 * root to LinearLayout. Calling bind directly also serves a view that was inflated elsewhere.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_giveout_rejected_quantity.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewGiveoutRejectedQuantityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView quantityView;

    public ViewGiveoutRejectedQuantityBinding(LinearLayout rootView, TextView quantityView) {
        this.rootView = rootView;
        this.quantityView = quantityView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewGiveoutRejectedQuantityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGiveoutRejectedQuantityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here, so parent only lends layout params and inflate returns
        // the layout's own root. Attaching is done below, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_giveout_rejected_quantity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewGiveoutRejectedQuantityBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.quantity_view;
            TextView quantityView = ViewBindings.findChildViewById(rootView, id);
            // On a miss, id still holds R.id.quantity_view, so the message below reads "Missing
            // required view with ID: " plus that id's full resource name.
            if (quantityView == null) {
                break missingId;
            }

            return new ViewGiveoutRejectedQuantityBinding((LinearLayout) rootView, quantityView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
