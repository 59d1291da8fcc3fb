/*
 * Gives typed access to the views of the cluster info dialog. It looks up the same ids as
 * FragmentFlexTaskMapBinding plus one RecyclerView, but its root is a LinearLayout. Either inflate
 * method builds the view tree and passes its root to bind. bind looks up all ten ids in a fixed
 * order, stops at the first one that is missing, and builds the binding from the results.
 */
package ru.renlero.flex.flextasklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/view_cluster_info_dialog.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewClusterInfoDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, unlike the CoordinatorLayout root of the map screen
     * binding.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonClosedTasks;
    public final MaterialButton buttonRejectOffer;
    public final MaterialButton buttonTelegram;
    public final ImageView imageBadge;
    public final AppBarLayout includedAppbar;
    /**
     * A FrameLayout child with id layout_root; it is not the object getRoot returns.
     */
    public final FrameLayout layoutRoot;
    public final NestedScrollView scrollNested;
    /**
     * Typed as plain TextView, so any TextView subclass at text_route_calculating passes bind, and
     * callers see only the TextView API.
     */
    public final TextView textRouteCalculating;
    /**
     * Typed as plain View, so bind accepts any view class at this id, and callers must cast before
     * using anything beyond the View API.
     */
    public final View viewButtonProfile;
    public final RecyclerView viewClusterDialogRecycler;

    public ViewClusterInfoDialogBinding(LinearLayout rootView, MaterialButton buttonClosedTasks, MaterialButton buttonRejectOffer, MaterialButton buttonTelegram, ImageView imageBadge, AppBarLayout includedAppbar, FrameLayout layoutRoot, NestedScrollView scrollNested, TextView textRouteCalculating, View viewButtonProfile, RecyclerView viewClusterDialogRecycler) {
        this.rootView = rootView;
        this.buttonClosedTasks = buttonClosedTasks;
        this.buttonRejectOffer = buttonRejectOffer;
        this.buttonTelegram = buttonTelegram;
        this.imageBadge = imageBadge;
        this.includedAppbar = includedAppbar;
        this.layoutRoot = layoutRoot;
        this.scrollNested = scrollNested;
        this.textRouteCalculating = textRouteCalculating;
        this.viewButtonProfile = viewButtonProfile;
        this.viewClusterDialogRecycler = viewClusterDialogRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewClusterInfoDialogBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes are ignored and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ViewClusterInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout parameters. Attaching goes
        // through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_cluster_info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewClusterInfoDialogBinding bind(View rootView) {
        // After a break this holds the id that failed, for the exception message.
        int id;
        // Lookups run top to bottom. With several views absent, the earliest one listed is
        // reported; for example, a missing image_badge is reported before a missing recycler.
        missingId: {
            id = R.id.button_closed_tasks;
            MaterialButton buttonClosedTasks = ViewBindings.findChildViewById(rootView, id);
            if (buttonClosedTasks == null) {
                break missingId;
            }

            id = R.id.button_reject_offer;
            MaterialButton buttonRejectOffer = ViewBindings.findChildViewById(rootView, id);
            if (buttonRejectOffer == null) {
                break missingId;
            }

            id = R.id.button_telegram;
            MaterialButton buttonTelegram = ViewBindings.findChildViewById(rootView, id);
            if (buttonTelegram == null) {
                break missingId;
            }

            id = R.id.image_badge;
            ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
            if (imageBadge == null) {
                break missingId;
            }

            id = R.id.included_appbar;
            AppBarLayout includedAppbar = ViewBindings.findChildViewById(rootView, id);
            if (includedAppbar == null) {
                break missingId;
            }

            id = R.id.layout_root;
            FrameLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.scroll_nested;
            NestedScrollView scrollNested = ViewBindings.findChildViewById(rootView, id);
            if (scrollNested == null) {
                break missingId;
            }

            id = R.id.text_route_calculating;
            TextView textRouteCalculating = ViewBindings.findChildViewById(rootView, id);
            if (textRouteCalculating == null) {
                break missingId;
            }

            id = R.id.view_button_profile;
            View viewButtonProfile = ViewBindings.findChildViewById(rootView, id);
            if (viewButtonProfile == null) {
                break missingId;
            }

            id = R.id.view_cluster_dialog_recycler;
            // The lookup not shared with the map screen. It runs last, so it is reported only when
            // every other view was found.
            RecyclerView viewClusterDialogRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewClusterDialogRecycler == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ViewClusterInfoDialogBinding((LinearLayout) rootView, buttonClosedTasks, buttonRejectOffer, buttonTelegram, imageBadge, includedAppbar, layoutRoot, scrollNested, textRouteCalculating, viewButtonProfile, viewClusterDialogRecycler);
        }
        // getResourceName gives package:type/entry, so a missing recycler yields a message ending
        // in id/view_cluster_dialog_recycler.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a binding with a null field, so all ten fields of an object
        // built by bind are non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
