/*
 * Binds the fragment_learning_materials layout. inflate inflates it detached, adds it to the
 * parent if asked, then calls bind. bind looks up the two item views in a fixed order and either
 * builds the binding around the root, cast to LinearLayout, or throws for the first view it cannot
 * find.
 */
package ru.renlero.flex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_learning_materials.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentLearningMaterialsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final View viewItemInfoPortalLink;
    public final View viewItemOzonLearningLink;

    public FragmentLearningMaterialsBinding(LinearLayout rootView, View viewItemInfoPortalLink, View viewItemOzonLearningLink) {
        this.rootView = rootView;
        this.viewItemInfoPortalLink = viewItemInfoPortalLink;
        this.viewItemOzonLearningLink = viewItemOzonLearningLink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLearningMaterialsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLearningMaterialsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens only through the explicit addView
        // below, so a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.fragment_learning_materials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLearningMaterialsBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of the block, leaving id set to the view that is missing.
        missingId: {
            id = R.id.view_item_info_portal_link;
            View viewItemInfoPortalLink = ViewBindings.findChildViewById(rootView, id);
            if (viewItemInfoPortalLink == null) {
                break missingId;
            }

            // Looked up only after the first view is found, so when both are missing the message
            // names the first.
            id = R.id.view_item_ozon_learning_link;
            View viewItemOzonLearningLink = ViewBindings.findChildViewById(rootView, id);
            if (viewItemOzonLearningLink == null) {
                break missingId;
            }

            // Assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentLearningMaterialsBinding((LinearLayout) rootView, viewItemInfoPortalLink, viewItemOzonLearningLink);
        }
        // Turns the missing id into its full resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
