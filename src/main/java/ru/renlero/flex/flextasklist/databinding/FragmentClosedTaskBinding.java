/*
 * Builds the closed-task screen binding. inflate creates the layout and may add it to a parent.
 * bind then finds group_empty_orders and recycler_closed_task under the root, in that order, and
 * returns a binding or throws naming the first one missing.
 */
package ru.renlero.flex.flextasklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_closed_task.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentClosedTaskBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout groupEmptyOrders;
    public final RecyclerView recyclerClosedTask;

    public FragmentClosedTaskBinding(LinearLayout rootView, FrameLayout groupEmptyOrders, RecyclerView recyclerClosedTask) {
        this.rootView = rootView;
        this.groupEmptyOrders = groupEmptyOrders;
        this.recyclerClosedTask = recyclerClosedTask;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentClosedTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentClosedTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout params. Attaching happens
        // through addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_closed_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentClosedTaskBinding bind(View rootView) {
        int id;
        // On a null lookup the break leaves id set to that view's id. If group_empty_orders is
        // missing, recycler_closed_task is never searched and only the former is reported.
        missingId: {
            id = R.id.group_empty_orders;
            FrameLayout groupEmptyOrders = ViewBindings.findChildViewById(rootView, id);
            if (groupEmptyOrders == null) {
                break missingId;
            }

            id = R.id.recycler_closed_task;
            RecyclerView recyclerClosedTask = ViewBindings.findChildViewById(rootView, id);
            if (recyclerClosedTask == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentClosedTaskBinding((LinearLayout) rootView, groupEmptyOrders, recyclerClosedTask);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
