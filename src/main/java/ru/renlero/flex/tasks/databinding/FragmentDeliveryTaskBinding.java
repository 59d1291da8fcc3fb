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
import ru.renlero.flex.base.presentation.view.TitleReadMoreView;
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegProgressButton;

/**
 * Binds layout/fragment_delivery_task.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentDeliveryTaskBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SelfRegProgressButton buttonEdit;
    public final MaterialButton fragmentDeliveryCallButton;
    public final View fragmentDeliveryClientInfoView;
    public final TextView fragmentDeliveryCourierMemo;
    public final MaterialButton fragmentDeliveryRouteButton;
    public final MaterialButton fragmentDeliveryStateButton;
    public final View fragmentDeliveryStateView;
    public final TitleReadMoreView viewComment;

    public FragmentDeliveryTaskBinding(LinearLayout rootView, SelfRegProgressButton buttonEdit, MaterialButton fragmentDeliveryCallButton, View fragmentDeliveryClientInfoView, TextView fragmentDeliveryCourierMemo, MaterialButton fragmentDeliveryRouteButton, MaterialButton fragmentDeliveryStateButton, View fragmentDeliveryStateView, TitleReadMoreView viewComment) {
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

    public static FragmentDeliveryTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeliveryTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_delivery_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeliveryTaskBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_edit;
            SelfRegProgressButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }

            id = R.id.fragment_delivery_call_button;
            MaterialButton fragmentDeliveryCallButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDeliveryCallButton == null) {
                break missingId;
            }

            id = R.id.fragment_delivery_client_info_view;
            View fragmentDeliveryClientInfoView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDeliveryClientInfoView == null) {
                break missingId;
            }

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
            MaterialButton fragmentDeliveryStateButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDeliveryStateButton == null) {
                break missingId;
            }

            id = R.id.fragment_delivery_state_view;
            View fragmentDeliveryStateView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDeliveryStateView == null) {
                break missingId;
            }

            id = R.id.view_comment;
            TitleReadMoreView viewComment = ViewBindings.findChildViewById(rootView, id);
            if (viewComment == null) {
                break missingId;
            }

            return new FragmentDeliveryTaskBinding((LinearLayout) rootView, buttonEdit, fragmentDeliveryCallButton, fragmentDeliveryClientInfoView, fragmentDeliveryCourierMemo, fragmentDeliveryRouteButton, fragmentDeliveryStateButton, fragmentDeliveryStateView, viewComment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
