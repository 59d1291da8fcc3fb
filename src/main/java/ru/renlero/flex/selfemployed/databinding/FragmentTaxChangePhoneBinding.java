/*
 * Binds the change-phone tax screen to its first-stage view. inflate builds the layout detached,
 * optionally adds it to a parent, and binds the root, which must be a LinearLayout holding the
 * first_stage_view id. The view found under that id is assigned as a TaxPhoneUnboundView, so a
 * view of another type there fails with ClassCastException.
 */
package ru.renlero.flex.selfemployed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import ru.renlero.flex.selfemployed.presentation.tax.checklist.view.TaxPhoneUnboundView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_tax_change_phone.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentTaxChangePhoneBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TaxPhoneUnboundView firstStageView;

    public FragmentTaxChangePhoneBinding(LinearLayout rootView, TaxPhoneUnboundView firstStageView) {
        this.rootView = rootView;
        this.firstStageView = firstStageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTaxChangePhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView; false leaves the root detached.
     */
    public static FragmentTaxChangePhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tax_change_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTaxChangePhoneBinding bind(View rootView) {
        int id;
        // If the view is missing, the break skips the return and the id's resource name goes into
        // the exception.
        missingId: {
            id = R.id.first_stage_view;
            TaxPhoneUnboundView firstStageView = ViewBindings.findChildViewById(rootView, id);
            if (firstStageView == null) {
                break missingId;
            }

            return new FragmentTaxChangePhoneBinding((LinearLayout) rootView, firstStageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
