package ru.renlero.flex.selfemployed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_tax_phone_approving.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewTaxPhoneApprovingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout selfEmployedViewContainer;

    public ViewTaxPhoneApprovingBinding(LinearLayout rootView, FrameLayout selfEmployedViewContainer) {
        this.rootView = rootView;
        this.selfEmployedViewContainer = selfEmployedViewContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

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

    public static ViewTaxPhoneApprovingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.self_employed_view_container;
            FrameLayout selfEmployedViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (selfEmployedViewContainer == null) {
                break missingId;
            }

            return new ViewTaxPhoneApprovingBinding((LinearLayout) rootView, selfEmployedViewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
