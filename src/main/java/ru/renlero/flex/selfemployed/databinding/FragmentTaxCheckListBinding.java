/*
 * Wraps the inflated tax check list layout, whose only bound child is a FrameLayout container.
 * inflate builds the view tree, and bind looks the container up and constructs the binding. bind
 * throws a NullPointerException naming the id when the container is absent.
 */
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
 * Binds layout/fragment_tax_check_list.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentTaxCheckListBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found by id self_employed_view_container below the root; bind never stores null here.
     */
    public final FrameLayout selfEmployedViewContainer;

    public FragmentTaxCheckListBinding(LinearLayout rootView, FrameLayout selfEmployedViewContainer) {
        this.rootView = rootView;
        this.selfEmployedViewContainer = selfEmployedViewContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTaxCheckListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only for layout params. Attachment happens through addView
     * when attachToParent is true, which then needs a non-null parent.
     */
    public static FragmentTaxCheckListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tax_check_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTaxCheckListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.self_employed_view_container;
            FrameLayout selfEmployedViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (selfEmployedViewContainer == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a layout with another root type fails here with
            // ClassCastException.
            return new FragmentTaxCheckListBinding((LinearLayout) rootView, selfEmployedViewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
