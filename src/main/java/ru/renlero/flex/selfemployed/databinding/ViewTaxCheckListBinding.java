/*
 * Wraps the inflated view_tax_check_list layout: a FrameLayout root with one RecyclerView, found
 * by id check_list_recycler_view. bind throws a NullPointerException naming that id when it is
 * absent.
 */
package ru.renlero.flex.selfemployed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_tax_check_list.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewTaxCheckListBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Set only after bind's null check; nothing here gives it an adapter or a layout manager.
     */
    public final RecyclerView checkListRecyclerView;

    public ViewTaxCheckListBinding(FrameLayout rootView, RecyclerView checkListRecyclerView) {
        this.rootView = rootView;
        this.checkListRecyclerView = checkListRecyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewTaxCheckListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the view is attached through addView
     * after inflation.
     */
    public static ViewTaxCheckListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tax_check_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewTaxCheckListBinding bind(View rootView) {
        RecyclerView checkListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.check_list_recycler_view);
        if (checkListRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.check_list_recycler_view)));
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new ViewTaxCheckListBinding((FrameLayout) rootView, checkListRecyclerView);
    }
}
