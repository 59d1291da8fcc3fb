/*
 * Gives typed access to the two children of the fragment_select_order layout: a continue view and
 * an order RecyclerView. Inflating goes through bind, which looks up both ids in order and builds
 * the binding only if both exist under a LinearLayout root.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_select_order.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentSelectOrderBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so bind accepts any widget class under this id; callers that need a
     * narrower type must cast.
     */
    public final View selectOrderContinue;
    public final RecyclerView selectOrderOrderList;

    public FragmentSelectOrderBinding(LinearLayout rootView, View selectOrderContinue, RecyclerView selectOrderOrderList) {
        this.rootView = rootView;
        this.selectOrderContinue = selectOrderContinue;
        this.selectOrderOrderList = selectOrderOrderList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSelectOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever the flag, so the returned view is the layout root. With
        // attachToParent true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.fragment_select_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectOrderBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in field order. If the continue view is missing, the order list is never
            // searched and the error names select_order_continue.
            id = R.id.select_order_continue;
            View selectOrderContinue = ViewBindings.findChildViewById(rootView, id);
            if (selectOrderContinue == null) {
                break missingId;
            }

            id = R.id.select_order_order_list;
            RecyclerView selectOrderOrderList = ViewBindings.findChildViewById(rootView, id);
            if (selectOrderOrderList == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; otherwise this throws
            // ClassCastException, not the missing-view error.
            return new FragmentSelectOrderBinding((LinearLayout) rootView, selectOrderContinue, selectOrderOrderList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so bind never produces a binding with null
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
