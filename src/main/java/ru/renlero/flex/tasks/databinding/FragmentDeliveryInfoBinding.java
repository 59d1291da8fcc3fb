/*
 * Holds typed references to the views of the fragment_delivery_info layout: an action button, a
 * recycler, an order-status frame with its text, and a recycler controller, all under a
 * LinearLayout root. Callers get an instance from inflate, which builds the layout and then
 * delegates to bind, or from bind directly on a view that is already inflated. bind resolves every
 * view by id before the constructor runs, so an instance made by bind has no null view field. A
 * view that cannot be found raises an exception instead of yielding a binding.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;
import ru.renlero.flex.commonfeature.presentation.view.AdapterControllerView;
import ru.renlero.flex.base.presentation.view.button.ProgressButton;
import ru.renlero.flex.commonfeature.presentation.view.AdapterControllerView;

/**
 * Binds layout/fragment_delivery_info.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentDeliveryInfoBinding implements ViewBinding {
    /**
     * Root of the layout; it is private, and getRoot exposes it.
     */
    private final LinearLayout rootView;

    public final ProgressButton buttonOrderAction;
    public final RecyclerView deliveryInfoRecycler;
    public final FrameLayout layoutOrderStatus;
    public final TextView viewOrderStatus;
    public final AdapterControllerView viewRecyclerController;

    public FragmentDeliveryInfoBinding(LinearLayout rootView, ProgressButton buttonOrderAction, RecyclerView deliveryInfoRecycler, FrameLayout layoutOrderStatus, TextView viewOrderStatus, AdapterControllerView viewRecyclerController) {
        this.rootView = rootView;
        this.buttonOrderAction = buttonOrderAction;
        this.deliveryInfoRecycler = deliveryInfoRecycler;
        this.layoutOrderStatus = layoutOrderStatus;
        this.viewOrderStatus = viewOrderStatus;
        this.viewRecyclerController = viewRecyclerController;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is left
     * detached.
     */
    public static FragmentDeliveryInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; parent
     * may be null only when attachToParent is false.
     */
    public static FragmentDeliveryInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root and not
        // parent. Passing parent still lets the inflater take layout params from it, and any
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_delivery_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and returns a binding only when all five are
     * found. It throws NullPointerException naming the first missing id, and ClassCastException if
     * rootView is not a LinearLayout or a found view has another type.
     */
    public static FragmentDeliveryInfoBinding bind(View rootView) {
        int id;
        // The id local always holds the id being searched, so breaking out of this labeled block
        // leaves it set to the first missing view's id. For example, if only the recycler is
        // absent, id is R.id.delivery_info_recycler when control reaches the throw.
        missingId: {
            id = R.id.button_order_action;
            // findChildViewById searches rootView's descendants and returns null when none has the
            // id. The result is assigned to the declared type, so a view of another class with
            // this id fails here with ClassCastException.
            ProgressButton buttonOrderAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonOrderAction == null) {
                break missingId;
            }

            id = R.id.delivery_info_recycler;
            RecyclerView deliveryInfoRecycler = ViewBindings.findChildViewById(rootView, id);
            if (deliveryInfoRecycler == null) {
                break missingId;
            }

            id = R.id.layout_order_status;
            FrameLayout layoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderStatus == null) {
                break missingId;
            }

            id = R.id.view_order_status;
            TextView viewOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewOrderStatus == null) {
                break missingId;
            }

            id = R.id.view_recycler_controller;
            AdapterControllerView viewRecyclerController = ViewBindings.findChildViewById(rootView, id);
            if (viewRecyclerController == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the layout's root to be
            // a LinearLayout.
            return new FragmentDeliveryInfoBinding((LinearLayout) rootView, buttonOrderAction, deliveryInfoRecycler, layoutOrderStatus, viewOrderStatus, viewRecyclerController);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
