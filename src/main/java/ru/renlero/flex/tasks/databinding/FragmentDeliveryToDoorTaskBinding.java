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
 * Binds layout/fragment_delivery_to_door_task.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentDeliveryToDoorTaskBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonCall;
    public final SelfRegProgressButton buttonEdit;
    public final MaterialButton buttonRoute;
    public final MaterialButton buttonState;
    public final View includeClientInfo;
    public final TitleReadMoreView viewComment;
    public final TextView viewCourierMemo;
    public final View viewState;

    public FragmentDeliveryToDoorTaskBinding(LinearLayout rootView, MaterialButton buttonCall, SelfRegProgressButton buttonEdit, MaterialButton buttonRoute, MaterialButton buttonState, View includeClientInfo, TitleReadMoreView viewComment, TextView viewCourierMemo, View viewState) {
        this.rootView = rootView;
        this.buttonCall = buttonCall;
        this.buttonEdit = buttonEdit;
        this.buttonRoute = buttonRoute;
        this.buttonState = buttonState;
        this.includeClientInfo = includeClientInfo;
        this.viewComment = viewComment;
        this.viewCourierMemo = viewCourierMemo;
        this.viewState = viewState;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDeliveryToDoorTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeliveryToDoorTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_delivery_to_door_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeliveryToDoorTaskBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_call;
            MaterialButton buttonCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonCall == null) {
                break missingId;
            }

            id = R.id.button_edit;
            SelfRegProgressButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }

            id = R.id.button_route;
            MaterialButton buttonRoute = ViewBindings.findChildViewById(rootView, id);
            if (buttonRoute == null) {
                break missingId;
            }

            id = R.id.button_state;
            MaterialButton buttonState = ViewBindings.findChildViewById(rootView, id);
            if (buttonState == null) {
                break missingId;
            }

            id = R.id.include_client_info;
            View includeClientInfo = ViewBindings.findChildViewById(rootView, id);
            if (includeClientInfo == null) {
                break missingId;
            }

            id = R.id.view_comment;
            TitleReadMoreView viewComment = ViewBindings.findChildViewById(rootView, id);
            if (viewComment == null) {
                break missingId;
            }

            id = R.id.view_courier_memo;
            TextView viewCourierMemo = ViewBindings.findChildViewById(rootView, id);
            if (viewCourierMemo == null) {
                break missingId;
            }

            id = R.id.view_state;
            View viewState = ViewBindings.findChildViewById(rootView, id);
            if (viewState == null) {
                break missingId;
            }

            return new FragmentDeliveryToDoorTaskBinding((LinearLayout) rootView, buttonCall, buttonEdit, buttonRoute, buttonState, includeClientInfo, viewComment, viewCourierMemo, viewState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
