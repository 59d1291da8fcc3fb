package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;
import ru.renlero.flex.base.presentation.view.TitleReadMoreView;
import ru.renlero.flex.base.presentation.view.button.ProgressButton;
import ru.renlero.flex.memo.presentation.view.CourierMemoView;
import ru.renlero.flex.tasks.presentation.view.TaskStateView;

/**
 * Binds layout/fragment_bank_delivery.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentBankDeliveryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button buttonCall;
    public final ProgressButton buttonEdit;
    public final Button buttonRoute;
    public final ProgressButton buttonState;
    public final Group groupPostings;
    public final RecyclerView recyclerPostings;
    public final ViewClientInfoBinding viewClientInfo;
    public final TitleReadMoreView viewComment;
    public final CourierMemoView viewMemo;
    public final View viewSeparatorIdPostings;
    public final View viewSeparatorPostingsComment;
    public final TaskStateView viewState;

    public FragmentBankDeliveryBinding(ConstraintLayout rootView, Button buttonCall, ProgressButton buttonEdit, Button buttonRoute, ProgressButton buttonState, Group groupPostings, RecyclerView recyclerPostings, ViewClientInfoBinding viewClientInfo, TitleReadMoreView viewComment, CourierMemoView viewMemo, View viewSeparatorIdPostings, View viewSeparatorPostingsComment, TaskStateView viewState) {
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
        this.viewSeparatorIdPostings = viewSeparatorIdPostings;
        this.viewSeparatorPostingsComment = viewSeparatorPostingsComment;
        this.viewState = viewState;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentBankDeliveryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBankDeliveryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bank_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBankDeliveryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_call;
            Button buttonCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonCall == null) {
                break missingId;
            }

            id = R.id.button_edit;
            ProgressButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }

            id = R.id.button_route;
            Button buttonRoute = ViewBindings.findChildViewById(rootView, id);
            if (buttonRoute == null) {
                break missingId;
            }

            id = R.id.button_state;
            ProgressButton buttonState = ViewBindings.findChildViewById(rootView, id);
            if (buttonState == null) {
                break missingId;
            }

            id = R.id.group_postings;
            Group groupPostings = ViewBindings.findChildViewById(rootView, id);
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
            ViewClientInfoBinding viewClientInfo = ViewClientInfoBinding.bind(viewClientInfoView);

            id = R.id.view_comment;
            TitleReadMoreView viewComment = ViewBindings.findChildViewById(rootView, id);
            if (viewComment == null) {
                break missingId;
            }

            id = R.id.view_memo;
            CourierMemoView viewMemo = ViewBindings.findChildViewById(rootView, id);
            if (viewMemo == null) {
                break missingId;
            }

            id = R.id.view_separator_id_postings;
            View viewSeparatorIdPostings = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparatorIdPostings == null) {
                break missingId;
            }

            id = R.id.view_separator_postings_comment;
            View viewSeparatorPostingsComment = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparatorPostingsComment == null) {
                break missingId;
            }

            id = R.id.view_state;
            TaskStateView viewState = ViewBindings.findChildViewById(rootView, id);
            if (viewState == null) {
                break missingId;
            }

            return new FragmentBankDeliveryBinding((ConstraintLayout) rootView, buttonCall, buttonEdit, buttonRoute, buttonState, groupPostings, recyclerPostings, viewClientInfo, viewComment, viewMemo, viewSeparatorIdPostings, viewSeparatorPostingsComment, viewState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
