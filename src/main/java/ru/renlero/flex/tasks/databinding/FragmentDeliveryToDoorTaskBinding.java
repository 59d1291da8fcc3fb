/*
 * Gives typed access to the fragment_delivery_to_door_task layout: call, edit, route and state
 * buttons, an included client-info block, a comment view, a courier memo and a state view under a
 * LinearLayout root. bind is the one place where views are found; both inflate overloads create
 * the tree and then pass its root to bind. Lookups follow the order in which the fields are
 * declared. The first absent view ends the search with a NullPointerException naming it, so a
 * binding returned by bind has every field filled.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.renlero.flex.base.presentation.view.button.ProgressButton;
import ru.renlero.flex.tasks.presentation.view.ComplexTaskStateView;
import ru.renlero.flex.tasks.databinding.ViewClientInfoBinding;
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
    public final ProgressButton buttonEdit;
    public final MaterialButton buttonRoute;
    public final ProgressButton buttonState;
    /**
     * Wraps the included client-info layout; its views are reached through this nested binding,
     * not through fields of this class.
     */
    public final ViewClientInfoBinding includeClientInfo;
    public final TitleReadMoreView viewComment;
    public final TextView viewCourierMemo;
    public final ComplexTaskStateView viewState;

    public FragmentDeliveryToDoorTaskBinding(LinearLayout rootView, MaterialButton buttonCall, ProgressButton buttonEdit, MaterialButton buttonRoute, ProgressButton buttonState, ViewClientInfoBinding includeClientInfo, TitleReadMoreView viewComment, TextView viewCourierMemo, ComplexTaskStateView viewState) {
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

    /**
     * No parent is given, so the root gets no container layout params and is not attached.
     */
    public static FragmentDeliveryToDoorTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeliveryToDoorTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root. When attachToParent is true
        // the root is added to parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_delivery_to_door_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks eight required ids one after another and builds the binding only after all of them
     * are found.
     */
    public static FragmentDeliveryToDoorTaskBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and jumps to the throw with id
        // still holding the failing lookup's id. For example, id is R.id.button_route when only
        // the route button is missing.
        missingId: {
            id = R.id.button_call;
            MaterialButton buttonCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonCall == null) {
                break missingId;
            }

            id = R.id.button_edit;
            ProgressButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }

            id = R.id.button_route;
            MaterialButton buttonRoute = ViewBindings.findChildViewById(rootView, id);
            if (buttonRoute == null) {
                break missingId;
            }

            id = R.id.button_state;
            ProgressButton buttonState = ViewBindings.findChildViewById(rootView, id);
            if (buttonState == null) {
                break missingId;
            }

            id = R.id.include_client_info;
            // Fetched as a plain View because only the include's root is needed here; it is handed
            // to ViewClientInfoBinding.bind on the next line.
            View includeClientInfoView = ViewBindings.findChildViewById(rootView, id);
            if (includeClientInfoView == null) {
                break missingId;
            }
            ViewClientInfoBinding includeClientInfo = ViewClientInfoBinding.bind(includeClientInfoView);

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
            ComplexTaskStateView viewState = ViewBindings.findChildViewById(rootView, id);
            if (viewState == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentDeliveryToDoorTaskBinding((LinearLayout) rootView, buttonCall, buttonEdit, buttonRoute, buttonState, includeClientInfo, viewComment, viewCourierMemo, viewState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name in package:id/name form, so the failing id can
        // be read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
