/*
 * Gives typed access to the task price layout's OK button and info text. Either inflate method
 * builds the view tree and passes its root to bind. bind checks both ids and wraps them with the
 * root cast to LinearLayout.
 */
package ru.renlero.flex.flextasklist.databinding;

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
 * Binds layout/fragment_task_price.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentTaskPriceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonOk;
    public final TextView textTaskPriceInfo;

    public FragmentTaskPriceBinding(LinearLayout rootView, MaterialButton buttonOk, TextView textTaskPriceInfo) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
        this.textTaskPriceInfo = textTaskPriceInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTaskPriceBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the view comes back unattached and its root layout attributes are
        // ignored.
        return inflate(inflater, null, false);
    }

    public static FragmentTaskPriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; when attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.fragment_task_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTaskPriceBinding bind(View rootView) {
        // After a break this holds the id that failed; button_ok is checked first, so it is
        // reported if both views are missing.
        int id;
        missingId: {
            id = R.id.button_ok;
            MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            id = R.id.text_task_price_info;
            TextView textTaskPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (textTaskPriceInfo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentTaskPriceBinding((LinearLayout) rootView, buttonOk, textTaskPriceInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
