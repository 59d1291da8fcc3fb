/*
 * Binds the fragment_personal_data layout. inflate inflates it detached, adds it to a parent if
 * asked, then calls bind. bind looks up nine required views by id, in the order the fields are
 * declared. If all nine are found, it builds the binding around the root cast to LinearLayout.
 * Otherwise it throws a NullPointerException naming the first id it could not find. Lookups stop
 * at the first failure, so at most one missing view is reported per call.
 */
package ru.renlero.flex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;
import ru.renlero.flex.account.presentation.view.PersonalDataItemView;

/**
 * Binds layout/fragment_personal_data.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentPersonalDataBinding implements ViewBinding {
    /**
     * Kept as the layout's root and returned by getRoot. bind casts it, so the layout's root must
     * be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonReload;
    public final FrameLayout groupError;
    public final ImageView imageBarcode;
    public final FrameLayout layoutBarcode;
    public final FrameLayout layoutError;
    public final ProgressBar progressBarcode;
    public final TextView textClearingId;
    public final PersonalDataItemView viewItemId;
    public final PersonalDataItemView viewItemPhone;

    /**
     * Takes the root and the nine views in declaration order. bind is the only caller shown, and
     * it passes each view it has found.
     */
    public FragmentPersonalDataBinding(LinearLayout rootView, MaterialButton buttonReload, FrameLayout groupError, ImageView imageBarcode, FrameLayout layoutBarcode, FrameLayout layoutError, ProgressBar progressBarcode, TextView textClearingId, PersonalDataItemView viewItemId, PersonalDataItemView viewItemPhone) {
        this.rootView = rootView;
        this.buttonReload = buttonReload;
        this.groupError = groupError;
        this.imageBarcode = imageBarcode;
        this.layoutBarcode = layoutBarcode;
        this.layoutError = layoutError;
        this.progressBarcode = progressBarcode;
        this.textClearingId = textClearingId;
        this.viewItemId = viewItemId;
        this.viewItemPhone = viewItemPhone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPersonalDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPersonalDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent but attachToRoot false, so layout params come from the parent
        // while adding stays under attachToParent. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_personal_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPersonalDataBinding bind(View rootView) {
        int id;
        // Each lookup below sets id before searching, then breaks out of this labelled block if
        // the view is absent. id then names the missing view for the throw after the block. A view
        // later in the list is never searched once an earlier one is missing.
        missingId: {
            // First of the nine lookups. If the layout lacks this button, the exception names
            // button_reload even when other views are missing too.
            id = R.id.button_reload;
            MaterialButton buttonReload = ViewBindings.findChildViewById(rootView, id);
            if (buttonReload == null) {
                break missingId;
            }

            id = R.id.group_error;
            FrameLayout groupError = ViewBindings.findChildViewById(rootView, id);
            if (groupError == null) {
                break missingId;
            }

            id = R.id.image_barcode;
            ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imageBarcode == null) {
                break missingId;
            }

            id = R.id.layout_barcode;
            FrameLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
            if (layoutBarcode == null) {
                break missingId;
            }

            id = R.id.layout_error;
            FrameLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.progress_barcode;
            ProgressBar progressBarcode = ViewBindings.findChildViewById(rootView, id);
            if (progressBarcode == null) {
                break missingId;
            }

            id = R.id.text_clearing_id;
            TextView textClearingId = ViewBindings.findChildViewById(rootView, id);
            if (textClearingId == null) {
                break missingId;
            }

            // The two item views are of the project's own PersonalDataItemView type, so the layout
            // must declare these ids with that class or a subclass of it.
            id = R.id.view_item_id;
            PersonalDataItemView viewItemId = ViewBindings.findChildViewById(rootView, id);
            if (viewItemId == null) {
                break missingId;
            }

            id = R.id.view_item_phone;
            PersonalDataItemView viewItemPhone = ViewBindings.findChildViewById(rootView, id);
            if (viewItemPhone == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new FragmentPersonalDataBinding((LinearLayout) rootView, buttonReload, groupError, imageBarcode, layoutBarcode, layoutError, progressBarcode, textClearingId, viewItemId, viewItemPhone);
        }
        // Reached only through a break, so id holds the first id whose lookup failed.
        // getResourceName turns it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
