/*
 * Gives typed access to the views of the task map screen. Either inflate method builds the view
 * tree and passes its root to bind. bind looks up nine children by id, stops at the first one that
 * is missing, and hands the found views to the constructor together with the root cast to
 * CoordinatorLayout. A bound object only holds these references, and every lookup happens once,
 * inside bind.
 */
package ru.renlero.flex.flextasklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_flex_task_map.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentFlexTaskMapBinding implements ViewBinding {
    /**
     * Returned by getRoot with the layout's root type, so callers need no cast.
     */
    private final CoordinatorLayout rootView;

    public final MaterialButton buttonClosedTasks;
    public final MaterialButton buttonRejectOffer;
    public final MaterialButton buttonTelegram;
    public final ImageView imageBadge;
    public final AppBarLayout includedAppbar;
    /**
     * A FrameLayout child whose id is layout_root; it is not what getRoot returns, which is the
     * CoordinatorLayout above it.
     */
    public final FrameLayout layoutRoot;
    public final NestedScrollView scrollNested;
    /**
     * The lookup's generic result is cast on assignment, so a view of another class at this id
     * makes bind throw ClassCastException.
     */
    public final ru.renlero.flex.base.presentation.view.ProgressTextView textRouteCalculating;
    public final ru.renlero.flex.base.presentation.view.BadgedImageButton viewButtonProfile;

    public FragmentFlexTaskMapBinding(CoordinatorLayout rootView, MaterialButton buttonClosedTasks, MaterialButton buttonRejectOffer, MaterialButton buttonTelegram, ImageView imageBadge, AppBarLayout includedAppbar, FrameLayout layoutRoot, NestedScrollView scrollNested, ru.renlero.flex.base.presentation.view.ProgressTextView textRouteCalculating, ru.renlero.flex.base.presentation.view.BadgedImageButton viewButtonProfile) {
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
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentFlexTaskMapBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes are not resolved against a container
        // and the view stays unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentFlexTaskMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout parameters and bind
        // receives the layout's own root. Attaching is done through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_flex_task_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFlexTaskMapBinding bind(View rootView) {
        // After a break this still holds the id that failed, so the message can name it.
        int id;
        // Lookups run in this order, so when several views are missing the first one listed is the
        // one reported.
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
            ru.renlero.flex.base.presentation.view.ProgressTextView textRouteCalculating = ViewBindings.findChildViewById(rootView, id);
            if (textRouteCalculating == null) {
                break missingId;
            }

            id = R.id.view_button_profile;
            ru.renlero.flex.base.presentation.view.BadgedImageButton viewButtonProfile = ViewBindings.findChildViewById(rootView, id);
            if (viewButtonProfile == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a CoordinatorLayout.
            return new FragmentFlexTaskMapBinding((CoordinatorLayout) rootView, buttonClosedTasks, buttonRejectOffer, buttonTelegram, imageBadge, includedAppbar, layoutRoot, scrollNested, textRouteCalculating, viewButtonProfile);
        }
        // getResourceName returns the name as package:type/entry, so a missing button_telegram
        // gives a message ending in id/button_telegram.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
