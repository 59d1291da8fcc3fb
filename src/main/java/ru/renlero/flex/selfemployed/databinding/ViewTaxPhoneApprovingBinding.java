/*
 * Wraps the inflated view_tax_phone_approving layout: a LinearLayout root and three TextViews,
 * each found by id. bind checks them in field order and throws a NullPointerException naming the
 * first absent id. A binding produced by bind therefore never holds a null view.
 */
package ru.renlero.flex.selfemployed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_tax_phone_approving.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewTaxPhoneApprovingBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * From id phone_approving_change_phone; bind fills the three TextView fields in their declared
     * order.
     */
    public final TextView phoneApprovingChangePhone;
    public final TextView phoneApprovingNumber;
    public final TextView phoneApprovingOpenTaxApp;

    public ViewTaxPhoneApprovingBinding(LinearLayout rootView, TextView phoneApprovingChangePhone, TextView phoneApprovingNumber, TextView phoneApprovingOpenTaxApp) {
        this.rootView = rootView;
        this.phoneApprovingChangePhone = phoneApprovingChangePhone;
        this.phoneApprovingNumber = phoneApprovingNumber;
        this.phoneApprovingOpenTaxApp = phoneApprovingOpenTaxApp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root is neither attached nor given parent layout params.
     */
    public static ViewTaxPhoneApprovingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewTaxPhoneApprovingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tax_phone_approving, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches below rootView and yields null for an absent id. That null becomes a
     * NullPointerException whose message carries the full resource name, for example one ending in
     * id/phone_approving_number when that view is missing. An earlier missing view stops the
     * method before later ones are looked up.
     */
    public static ViewTaxPhoneApprovingBinding bind(View rootView) {
        TextView phoneApprovingChangePhone = ViewBindings.findChildViewById(rootView, R.id.phone_approving_change_phone);
        if (phoneApprovingChangePhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.phone_approving_change_phone)));
        }
        TextView phoneApprovingNumber = ViewBindings.findChildViewById(rootView, R.id.phone_approving_number);
        if (phoneApprovingNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.phone_approving_number)));
        }
        TextView phoneApprovingOpenTaxApp = ViewBindings.findChildViewById(rootView, R.id.phone_approving_open_tax_app);
        if (phoneApprovingOpenTaxApp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.phone_approving_open_tax_app)));
        }
        // Reached only when all three TextViews were found; the cast requires a LinearLayout root.
        return new ViewTaxPhoneApprovingBinding((LinearLayout) rootView, phoneApprovingChangePhone, phoneApprovingNumber, phoneApprovingOpenTaxApp);
    }
}
