/*
 * Gives typed access to the amount and description texts and the two buttons of the
 * cancel-finished dialog layout, under a LinearLayout root. Both inflate overloads build the view
 * and hand it to bind. bind resolves the four ids in field order and returns a binding only if all
 * are found. Otherwise it throws a NullPointerException naming the first one missing.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/dialog_cancel_finished.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class DialogCancelFinishedBinding implements ViewBinding {
    /**
     * Returned by getRoot with the LinearLayout type, which bind enforces by a cast.
     */
    private final LinearLayout rootView;

    public final TextView dialogCancelFinishedAmount;
    public final TextView dialogCancelFinishedDescription;
    public final MaterialButton dialogCancelFinishedPrimaryButton;
    public final MaterialButton dialogCancelFinishedPrimarySubButton;

    /**
     * Takes the views as given; only bind checks that each one exists.
     */
    public DialogCancelFinishedBinding(LinearLayout rootView, TextView dialogCancelFinishedAmount, TextView dialogCancelFinishedDescription, MaterialButton dialogCancelFinishedPrimaryButton, MaterialButton dialogCancelFinishedPrimarySubButton) {
        this.rootView = rootView;
        this.dialogCancelFinishedAmount = dialogCancelFinishedAmount;
        this.dialogCancelFinishedDescription = dialogCancelFinishedDescription;
        this.dialogCancelFinishedPrimaryButton = dialogCancelFinishedPrimaryButton;
        this.dialogCancelFinishedPrimarySubButton = dialogCancelFinishedPrimarySubButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCancelFinishedBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    public static DialogCancelFinishedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to parent separately rather than by the inflater, so the method still
        // returns the dialog's own root.
        View root = inflater.inflate(R.layout.dialog_cancel_finished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCancelFinishedBinding bind(View rootView) {
        // Set before every lookup, so after a break it holds the id that was not found.
        int id;
        missingId: {
            // Lookups run in field order: if both buttons are missing, only the primary button's
            // id is reported.
            id = R.id.dialog_cancel_finished_amount;
            TextView dialogCancelFinishedAmount = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelFinishedAmount == null) {
                break missingId;
            }

            id = R.id.dialog_cancel_finished_description;
            TextView dialogCancelFinishedDescription = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelFinishedDescription == null) {
                break missingId;
            }

            id = R.id.dialog_cancel_finished_primary_button;
            MaterialButton dialogCancelFinishedPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelFinishedPrimaryButton == null) {
                break missingId;
            }

            id = R.id.dialog_cancel_finished_primary_sub_button;
            MaterialButton dialogCancelFinishedPrimarySubButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelFinishedPrimarySubButton == null) {
                break missingId;
            }

            // Throws ClassCastException instead of the NullPointerException below if the root is
            // not a LinearLayout.
            return new DialogCancelFinishedBinding((LinearLayout) rootView, dialogCancelFinishedAmount, dialogCancelFinishedDescription, dialogCancelFinishedPrimaryButton, dialogCancelFinishedPrimarySubButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
