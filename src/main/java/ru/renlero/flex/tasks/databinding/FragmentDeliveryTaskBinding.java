/*
 * Wraps the fragment_delivery_task layout, a LinearLayout holding edit, call, route and state
 * buttons, a courier memo, a state view, a comment view and an included client-info block. inflate
 * builds the tree and hands its root to bind, which resolves each child by id in order and passes
 * them to the constructor. The client-info block is not kept as a raw view: its container is found
 * first and then wrapped in its own ViewClientInfoBinding, so callers reach its inner views
 * through that nested binding. A view that cannot be found makes bind throw rather than return a
 * partly filled object.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;
import ru.renlero.flex.tasks.presentation.view.ComplexTaskStateView;
import ru.renlero.flex.base.presentation.view.TitleReadMoreView;
import ru.renlero.flex.base.presentation.view.button.ProgressButton;

/**
 * Binds layout/fragment_delivery_task.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentDeliveryTaskBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ProgressButton buttonEdit;
    public final MaterialButton fragmentDeliveryCallButton;
    /**
     * Nested binding for the included client-info layout, built in bind from the view with id
     * fragment_delivery_client_info_view.
     */
    public final ViewClientInfoBinding fragmentDeliveryClientInfoView;
    public final TextView fragmentDeliveryCourierMemo;
    public final MaterialButton fragmentDeliveryRouteButton;
    public final ProgressButton fragmentDeliveryStateButton;
    public final ComplexTaskStateView fragmentDeliveryStateView;
    public final TitleReadMoreView viewComment;

    public FragmentDeliveryTaskBinding(LinearLayout rootView, ProgressButton buttonEdit, MaterialButton fragmentDeliveryCallButton, ViewClientInfoBinding fragmentDeliveryClientInfoView, TextView fragmentDeliveryCourierMemo, MaterialButton fragmentDeliveryRouteButton, ProgressButton fragmentDeliveryStateButton, ComplexTaskStateView fragmentDeliveryStateView, TitleReadMoreView viewComment) {
        this.rootView = rootView;
        this.buttonEdit = buttonEdit;
        this.fragmentDeliveryCallButton = fragmentDeliveryCallButton;
        this.fragmentDeliveryClientInfoView = fragmentDeliveryClientInfoView;
        this.fragmentDeliveryCourierMemo = fragmentDeliveryCourierMemo;
        this.fragmentDeliveryRouteButton = fragmentDeliveryRouteButton;
        this.fragmentDeliveryStateButton = fragmentDeliveryStateButton;
        this.fragmentDeliveryStateView = fragmentDeliveryStateView;
        this.viewComment = viewComment;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
     * container itself.
     */
    public static FragmentDeliveryTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must not be null when attachToParent is true, because addView is called on it.
     */
    public static FragmentDeliveryTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is false so that inflate returns the layout root itself; with true it
        // would return parent, and bind would be given the wrong view.
        View root = inflater.inflate(R.layout.fragment_delivery_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves eight views, one of them an included layout, and stops at the first one that is
     * missing. A binding returned from here therefore never carries a null field.
     */
    public static FragmentDeliveryTaskBinding bind(View rootView) {
        int id;
        // Each step sets id before searching, so after break missingId the id names exactly the
        // view that was not found, and views after it are never looked up. For example, with the
        // call button missing, the search stops after button_edit and the message names
        // fragment_delivery_call_button.
        missingId: {
            id = R.id.button_edit;
            ProgressButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }

            id = R.id.fragment_delivery_call_button;
            MaterialButton fragmentDeliveryCallButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDeliveryCallButton == null) {
                break missingId;
            }

            id = R.id.fragment_delivery_client_info_view;
            // The include is fetched as a plain View; only its presence is checked before it is
            // wrapped.
            View fragmentDeliveryClientInfo = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDeliveryClientInfo == null) {
                break missingId;
            }
            // ViewClientInfoBinding.bind runs on the found container before the remaining lookups,
            // so anything it throws leaves this method before the courier memo and later views are
            // searched.
            ViewClientInfoBinding fragmentDeliveryClientInfoView = ViewClientInfoBinding.bind(fragmentDeliveryClientInfo);

            id = R.id.fragment_delivery_courier_memo;
            TextView fragmentDeliveryCourierMemo = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDeliveryCourierMemo == null) {
                break missingId;
            }

            id = R.id.fragment_delivery_route_button;
            MaterialButton fragmentDeliveryRouteButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDeliveryRouteButton == null) {
                break missingId;
            }

            id = R.id.fragment_delivery_state_button;
            ProgressButton fragmentDeliveryStateButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDeliveryStateButton == null) {
                break missingId;
            }

            id = R.id.fragment_delivery_state_view;
            ComplexTaskStateView fragmentDeliveryStateView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDeliveryStateView == null) {
                break missingId;
            }

            id = R.id.view_comment;
            TitleReadMoreView viewComment = ViewBindings.findChildViewById(rootView, id);
            if (viewComment == null) {
                break missingId;
            }

            // All lookups succeeded; rootView must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new FragmentDeliveryTaskBinding((LinearLayout) rootView, buttonEdit, fragmentDeliveryCallButton, fragmentDeliveryClientInfoView, fragmentDeliveryCourierMemo, fragmentDeliveryRouteButton, fragmentDeliveryStateButton, fragmentDeliveryStateView, viewComment);
        }
        // The numeric id is turned into its full resource name so the exception message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
