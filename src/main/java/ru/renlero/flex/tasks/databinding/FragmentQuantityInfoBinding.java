/*
 * Binds the fragment_quantity_info layout: a close button, three value text views for accepted,
 * total and transferred, an info view and a progress bar under a LinearLayout. inflate creates the
 * tree and calls bind, which resolves each child by id in declaration order. A missing view ends
 * bind with a NullPointerException naming it, so a returned binding has all six view fields set.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;
import ru.renlero.flex.base.presentation.view.InfoView;

/**
 * Binds layout/fragment_quantity_info.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentQuantityInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonQuantityInfoClose;
    public final TextView textQuantityInfoAcceptedValue;
    public final TextView textQuantityInfoTotalValue;
    public final TextView textQuantityInfoTransferredValue;
    public final InfoView viewInfo;
    public final ProgressBar viewProgress;

    public FragmentQuantityInfoBinding(LinearLayout rootView, MaterialButton buttonQuantityInfoClose, TextView textQuantityInfoAcceptedValue, TextView textQuantityInfoTotalValue, TextView textQuantityInfoTransferredValue, InfoView viewInfo, ProgressBar viewProgress) {
        this.rootView = rootView;
        this.buttonQuantityInfoClose = buttonQuantityInfoClose;
        this.textQuantityInfoAcceptedValue = textQuantityInfoAcceptedValue;
        this.textQuantityInfoTotalValue = textQuantityInfoTotalValue;
        this.textQuantityInfoTransferredValue = textQuantityInfoTransferredValue;
        this.viewInfo = viewInfo;
        this.viewProgress = viewProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: no container layout params and no attachment.
     */
    public static FragmentQuantityInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null because addView is called on it.
     */
    public static FragmentQuantityInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the call returns the layout root and not parent; attaching, if
        // requested, follows.
        View root = inflater.inflate(R.layout.fragment_quantity_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six lookups, one per field, in this order: close button, accepted, total, transferred, info,
     * progress. The first miss aborts the rest.
     */
    public static FragmentQuantityInfoBinding bind(View rootView) {
        int id;
        // Because id is set before each search, the throw reports the first miss. For example,
        // with both total and progress absent, the message names only
        // text_quantity_info_total_value.
        missingId: {
            id = R.id.button_quantity_info_close;
            MaterialButton buttonQuantityInfoClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonQuantityInfoClose == null) {
                break missingId;
            }

            id = R.id.text_quantity_info_accepted_value;
            TextView textQuantityInfoAcceptedValue = ViewBindings.findChildViewById(rootView, id);
            if (textQuantityInfoAcceptedValue == null) {
                break missingId;
            }

            id = R.id.text_quantity_info_total_value;
            TextView textQuantityInfoTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (textQuantityInfoTotalValue == null) {
                break missingId;
            }

            id = R.id.text_quantity_info_transferred_value;
            TextView textQuantityInfoTransferredValue = ViewBindings.findChildViewById(rootView, id);
            if (textQuantityInfoTransferredValue == null) {
                break missingId;
            }

            id = R.id.view_info;
            InfoView viewInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewInfo == null) {
                break missingId;
            }

            id = R.id.view_progress;
            // A ProgressBar is expected at view_progress; a view of another class with that id
            // throws ClassCastException on assignment.
            ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentQuantityInfoBinding((LinearLayout) rootView, buttonQuantityInfoClose, textQuantityInfoAcceptedValue, textQuantityInfoTotalValue, textQuantityInfoTransferredValue, viewInfo, viewProgress);
        }
        // getResourceName gives the id's full resource name, which is appended to the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
