/*
 * Lets the car info screen reach its five views through fields: a button, a check box, two edit
 * texts and a text view. Both inflate overloads finish in bind, which looks the views up in a
 * fixed order. It throws naming the first view missing; otherwise it casts the root to
 * LinearLayout and builds the binding.
 */
package ru.renlero.flex.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_car_info.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentCarInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonAdd;
    public final CheckBox checkboxNoMask;
    public final EditText editBrand;
    public final EditText editNumber;
    public final TextView textNoMask;

    public FragmentCarInfoBinding(LinearLayout rootView, MaterialButton buttonAdd, CheckBox checkboxNoMask, EditText editBrand, EditText editNumber, TextView textNoMask) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.checkboxNoMask = checkboxNoMask;
        this.editBrand = editBrand;
        this.editNumber = editNumber;
        this.textNoMask = textNoMask;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCarInfoBinding inflate(LayoutInflater inflater) {
        // Same as inflating into a null parent without attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentCarInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's root for
        // bind; addView below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_car_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCarInfoBinding bind(View rootView) {
        int id;
        // Every lookup assigns id before searching, so the break carries the id of the failed one.
        // If edit_brand is missing, the lookups of edit_number and text_no_mask never run and the
        // message names edit_brand.
        missingId: {
            id = R.id.button_add;
            MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.checkbox_no_mask;
            CheckBox checkboxNoMask = ViewBindings.findChildViewById(rootView, id);
            if (checkboxNoMask == null) {
                break missingId;
            }

            id = R.id.edit_brand;
            EditText editBrand = ViewBindings.findChildViewById(rootView, id);
            if (editBrand == null) {
                break missingId;
            }

            id = R.id.edit_number;
            EditText editNumber = ViewBindings.findChildViewById(rootView, id);
            if (editNumber == null) {
                break missingId;
            }

            id = R.id.text_no_mask;
            TextView textNoMask = ViewBindings.findChildViewById(rootView, id);
            if (textNoMask == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new FragmentCarInfoBinding((LinearLayout) rootView, buttonAdd, checkboxNoMask, editBrand, editNumber, textNoMask);
        }
        // Turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
