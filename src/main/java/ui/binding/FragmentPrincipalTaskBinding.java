/*
 * Gives typed access to the views of the fragment_principal_task layout, including a nested
 * binding for an included client-info layout. inflate produces the view tree and hands its root to
 * bind. bind looks up eight views in a fixed order and either builds the binding through the
 * constructor or throws a NullPointerException naming the first id it could not find. Every field
 * is final and public, so callers read the views directly, and the binding holds no other state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;
import ru.renlero.flex.base.presentation.view.TitleReadMoreView;
import ru.renlero.flex.base.presentation.view.button.ProgressButton;
import ru.renlero.flex.memo.presentation.view.CourierMemoView;
import ru.renlero.flex.tasks.databinding.ViewClientInfoBinding;
import ru.renlero.flex.tasks.presentation.view.TaskStateView;

/**
 * Binds layout/fragment_principal_task.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentPrincipalTaskBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonCall;
    public final MaterialButton buttonRevertState;
    public final MaterialButton buttonRoute;
    public final ProgressButton buttonState;
    /**
     * Held as a binding rather than a view, so callers reach the included layout's own views
     * through this field.
     */
    public final ViewClientInfoBinding viewClientInfo;
    public final TitleReadMoreView viewComment;
    public final CourierMemoView viewMemo;
    public final TaskStateView viewState;

    public FragmentPrincipalTaskBinding(LinearLayout rootView, MaterialButton buttonCall, MaterialButton buttonRevertState, MaterialButton buttonRoute, ProgressButton buttonState, ViewClientInfoBinding viewClientInfo, TitleReadMoreView viewComment, CourierMemoView viewMemo, TaskStateView viewState) {
        this.rootView = rootView;
        this.buttonCall = buttonCall;
        this.buttonRevertState = buttonRevertState;
        this.buttonRoute = buttonRoute;
        this.buttonState = buttonState;
        this.viewClientInfo = viewClientInfo;
        this.viewComment = viewComment;
        this.viewMemo = viewMemo;
        this.viewState = viewState;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout parameters and stays
     * unattached.
     */
    public static FragmentPrincipalTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPrincipalTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView leaves attaching under
        // attachToParent's control; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_principal_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPrincipalTaskBinding bind(View rootView) {
        int id;
        // Lookups run in the order listed, and a break leaves id at the one that failed. For
        // example, if button_call and button_revert_state are found but button_route is not, id
        // equals R.id.button_route when control reaches the message below.
        missingId: {
            id = R.id.button_call;
            MaterialButton buttonCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonCall == null) {
                break missingId;
            }

            id = R.id.button_revert_state;
            MaterialButton buttonRevertState = ViewBindings.findChildViewById(rootView, id);
            if (buttonRevertState == null) {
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

            id = R.id.view_client_info;
            // The included layout's root is found as a plain View and checked for null like the
            // others. Only then is it handed to ViewClientInfoBinding.bind to get the nested
            // binding.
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

            id = R.id.view_state;
            TaskStateView viewState = ViewBindings.findChildViewById(rootView, id);
            if (viewState == null) {
                break missingId;
            }

            return new FragmentPrincipalTaskBinding((LinearLayout) rootView, buttonCall, buttonRevertState, buttonRoute, buttonState, viewClientInfo, viewComment, viewMemo, viewState);
        }
        // getResourceName turns the int id into its resource name. The local String shares the
        // label's name without clashing, because Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
