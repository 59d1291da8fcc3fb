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

/**
 * Binds layout/fragment_quantity_info.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentQuantityInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonQuantityInfoClose;
    public final TextView infoMessage;
    public final TextView textQuantityInfoTotalValue;
    public final View viewInfo;
    public final ProgressBar viewProgress;

    public FragmentQuantityInfoBinding(LinearLayout rootView, MaterialButton buttonQuantityInfoClose, TextView infoMessage, TextView textQuantityInfoTotalValue, View viewInfo, ProgressBar viewProgress) {
        this.rootView = rootView;
        this.buttonQuantityInfoClose = buttonQuantityInfoClose;
        this.infoMessage = infoMessage;
        this.textQuantityInfoTotalValue = textQuantityInfoTotalValue;
        this.viewInfo = viewInfo;
        this.viewProgress = viewProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentQuantityInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQuantityInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_quantity_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQuantityInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_quantity_info_close;
            MaterialButton buttonQuantityInfoClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonQuantityInfoClose == null) {
                break missingId;
            }

            id = R.id.info_message;
            TextView infoMessage = ViewBindings.findChildViewById(rootView, id);
            if (infoMessage == null) {
                break missingId;
            }

            id = R.id.text_quantity_info_total_value;
            TextView textQuantityInfoTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (textQuantityInfoTotalValue == null) {
                break missingId;
            }

            id = R.id.view_info;
            View viewInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewInfo == null) {
                break missingId;
            }

            id = R.id.view_progress;
            ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            return new FragmentQuantityInfoBinding((LinearLayout) rootView, buttonQuantityInfoClose, infoMessage, textQuantityInfoTotalValue, viewInfo, viewProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
