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
import ru.renlero.flex.tasks.presentation.view.TaskStateView;
import ui.binding.FragmentPrincipalTaskBinding;

/**
 * Binds layout/view_client_info.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewClientInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonCall;
    public final MaterialButton buttonEdit;
    public final MaterialButton buttonRoute;
    public final MaterialButton buttonState;
    public final FrameLayout groupPostings;
    public final RecyclerView recyclerPostings;
    public final FragmentPrincipalTaskBinding viewClientInfo;
    public final View viewComment;
    public final TextView viewMemo;
    public final TaskStateView viewState;

    public ViewClientInfoBinding(LinearLayout rootView, MaterialButton buttonCall, MaterialButton buttonEdit, MaterialButton buttonRoute, MaterialButton buttonState, FrameLayout groupPostings, RecyclerView recyclerPostings, FragmentPrincipalTaskBinding viewClientInfo, View viewComment, TextView viewMemo, TaskStateView viewState) {
        this.rootView = rootView;
        this.buttonCall = buttonCall;
        this.buttonEdit = buttonEdit;
        this.buttonRoute = buttonRoute;
        this.buttonState = buttonState;
        this.groupPostings = groupPostings;
        this.recyclerPostings = recyclerPostings;
        this.viewClientInfo = viewClientInfo;
        this.viewComment = viewComment;
        this.viewMemo = viewMemo;
        this.viewState = viewState;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewClientInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClientInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_client_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewClientInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_call;
            MaterialButton buttonCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonCall == null) {
                break missingId;
            }

            id = R.id.button_edit;
            MaterialButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.group_postings;
            FrameLayout groupPostings = ViewBindings.findChildViewById(rootView, id);
            if (groupPostings == null) {
                break missingId;
            }

            id = R.id.recycler_postings;
            RecyclerView recyclerPostings = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPostings == null) {
                break missingId;
            }

            id = R.id.view_client_info;
            View viewClientInfoView = ViewBindings.findChildViewById(rootView, id);
            if (viewClientInfoView == null) {
                break missingId;
            }
            FragmentPrincipalTaskBinding viewClientInfo = FragmentPrincipalTaskBinding.bind(viewClientInfoView);

            id = R.id.view_comment;
            View viewComment = ViewBindings.findChildViewById(rootView, id);
            if (viewComment == null) {
                break missingId;
            }

            id = R.id.view_memo;
            TextView viewMemo = ViewBindings.findChildViewById(rootView, id);
            if (viewMemo == null) {
                break missingId;
            }

            id = R.id.view_state;
            TaskStateView viewState = ViewBindings.findChildViewById(rootView, id);
            if (viewState == null) {
                break missingId;
            }

            return new ViewClientInfoBinding((LinearLayout) rootView, buttonCall, buttonEdit, buttonRoute, buttonState, groupPostings, recyclerPostings, viewClientInfo, viewComment, viewMemo, viewState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
