/*
 * Binds the single text view of the item_seller_reject_info_reason layout under its LinearLayout
 * root. bind looks up text_reason_name and either returns a binding or throws NullPointerException
 * with that id's resource name.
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
 * Binds layout/item_seller_reject_info_reason.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemSellerRejectInfoReasonBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The layout's only bound view; with one lookup, a failure in bind can only name this id.
     */
    public final TextView textReasonName;

    public ItemSellerRejectInfoReasonBinding(LinearLayout rootView, TextView textReasonName) {
        this.rootView = rootView;
        this.textReasonName = textReasonName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSellerRejectInfoReasonBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static ItemSellerRejectInfoReasonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the item root, not parent. attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_seller_reject_info_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSellerRejectInfoReasonBinding bind(View rootView) {
        int id;
        // break leaves the block for the error path; falling through to the return means the view
        // was found.
        missingId: {
            id = R.id.text_reason_name;
            TextView textReasonName = ViewBindings.findChildViewById(rootView, id);
            if (textReasonName == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, or bind throws ClassCastException.
            return new ItemSellerRejectInfoReasonBinding((LinearLayout) rootView, textReasonName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
