/*
 * Holds six views of the seller pickup detail layout: a reject-reason button, a reject-quantity
 * FrameLayout, a cargo-group RecyclerView and three text views. bind checks the ids one at a time
 * in declaration order and stops at the first absent one, so a layout that drops any of the six
 * cannot be bound. Callers either inflate here, optionally attaching to a parent, or inflate the
 * layout themselves and pass its root to bind.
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
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_seller_pickup_detail.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentSellerPickupDetailBinding implements ViewBinding {
    /**
     * Private; getRoot is the only accessor and returns it as a LinearLayout.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonShowRejectReason;
    /**
     * A typed FrameLayout, so if this id is given to a view of another class, bind throws
     * ClassCastException rather than the missing-view error.
     */
    public final FrameLayout groupRejectQuantity;
    public final RecyclerView recyclerCargoGroup;
    public final TextView textFullQuantityValue;
    public final TextView textRejectQuantityValue;
    public final TextView textTaskUndoneHint;

    /**
     * Takes the views as given with no null checks, so only an instance made by bind is sure to
     * have every field set.
     */
    public FragmentSellerPickupDetailBinding(LinearLayout rootView, MaterialButton buttonShowRejectReason, FrameLayout groupRejectQuantity, RecyclerView recyclerCargoGroup, TextView textFullQuantityValue, TextView textRejectQuantityValue, TextView textTaskUndoneHint) {
        this.rootView = rootView;
        this.buttonShowRejectReason = buttonShowRejectReason;
        this.groupRejectQuantity = groupRejectQuantity;
        this.recyclerCargoGroup = recyclerCargoGroup;
        this.textFullQuantityValue = textFullQuantityValue;
        this.textRejectQuantityValue = textRejectQuantityValue;
        this.textTaskUndoneHint = textTaskUndoneHint;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSellerPickupDetailBinding inflate(LayoutInflater inflater) {
        // Shortcut for inflate(inflater, null, false): no parent, no attaching, and no container
        // layout params for the root.
        return inflate(inflater, null, false);
    }

    public static FragmentSellerPickupDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so inflate returns the layout root that bind needs.
        // With attachToParent true, a null parent makes parent.addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_seller_pickup_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSellerPickupDetailBinding bind(View rootView) {
        int id;
        // Each step sets id before searching, so at the break id names the missing view. For
        // example, if text_full_quantity_value is absent, the two views after it are never
        // searched and the error names that id.
        missingId: {
            id = R.id.button_show_reject_reason;
            MaterialButton buttonShowRejectReason = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowRejectReason == null) {
                break missingId;
            }

            id = R.id.group_reject_quantity;
            // The assignment to a typed local casts the found view, so a view of another class
            // under this id throws ClassCastException here.
            FrameLayout groupRejectQuantity = ViewBindings.findChildViewById(rootView, id);
            if (groupRejectQuantity == null) {
                break missingId;
            }

            id = R.id.recycler_cargo_group;
            RecyclerView recyclerCargoGroup = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCargoGroup == null) {
                break missingId;
            }

            id = R.id.text_full_quantity_value;
            TextView textFullQuantityValue = ViewBindings.findChildViewById(rootView, id);
            if (textFullQuantityValue == null) {
                break missingId;
            }

            id = R.id.text_reject_quantity_value;
            TextView textRejectQuantityValue = ViewBindings.findChildViewById(rootView, id);
            if (textRejectQuantityValue == null) {
                break missingId;
            }

            id = R.id.text_task_undone_hint;
            TextView textTaskUndoneHint = ViewBindings.findChildViewById(rootView, id);
            if (textTaskUndoneHint == null) {
                break missingId;
            }

            return new FragmentSellerPickupDetailBinding((LinearLayout) rootView, buttonShowRejectReason, groupRejectQuantity, recyclerCargoGroup, textFullQuantityValue, textRejectQuantityValue, textTaskUndoneHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the missing id's full resource name, as
        // returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
