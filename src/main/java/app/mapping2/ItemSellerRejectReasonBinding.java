/*
 * Wraps the inflated seller reject reason item, whose root is a LinearLayout, and keeps only that
 * root. Both inflate overloads end in bind.
 */
package app.mapping2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_seller_reject_reason.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemSellerRejectReasonBinding implements ViewBinding {
    private final LinearLayout rootView;


    public ItemSellerRejectReasonBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSellerRejectReasonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSellerRejectReasonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so that the inflater returns the item's own root, not
        // the parent. The parent still supplies layout params, and the view is attached by hand
        // below.
        View root = inflater.inflate(R.layout.item_seller_reject_reason, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSellerRejectReasonBinding bind(View rootView) {
        // A root that is not a LinearLayout fails here with ClassCastException.
        return new ItemSellerRejectReasonBinding((LinearLayout) rootView);
    }
}
