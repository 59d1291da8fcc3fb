/*
 * Gives typed access to the eight views of the fragment_return_task layout, among them a nested
 * client-info binding and a ComplexTaskStateView. Both inflate overloads end in bind, which looks
 * up the ids in a fixed order under the root. It throws a NullPointerException naming the first id
 * that is absent; otherwise it builds the binding through the constructor with the root cast to
 * LinearLayout. Nothing is shared beyond the final fields set in that constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.renlero.flex.tasks.presentation.view.ComplexTaskStateView;
import ru.renlero.flex.tasks.databinding.ViewClientInfoBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;
import ru.renlero.flex.base.presentation.view.TitleReadMoreView;
import ru.renlero.flex.base.presentation.view.button.ProgressButton;
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegProgressButton;

/**
 * Binds layout/fragment_return_task.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentReturnTaskBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ProgressButton buttonEdit;
    public final MaterialButton fragmentReturnCallButton;
    /**
     * Nested binding for the included client-info layout; callers reach its inner views through
     * this field.
     */
    public final ViewClientInfoBinding fragmentReturnClientInfoView;
    public final TextView fragmentReturnCourierMemo;
    public final MaterialButton fragmentReturnRouteButton;
    public final ProgressButton fragmentReturnStateButton;
    /**
     * Typed as ComplexTaskStateView, unlike the TaskStateView held by the principal and pvz task
     * bindings, so the layout must declare that class under this id.
     */
    public final ComplexTaskStateView fragmentReturnStateView;
    public final TitleReadMoreView viewComment;

    public FragmentReturnTaskBinding(LinearLayout rootView, ProgressButton buttonEdit, MaterialButton fragmentReturnCallButton, ViewClientInfoBinding fragmentReturnClientInfoView, TextView fragmentReturnCourierMemo, MaterialButton fragmentReturnRouteButton, ProgressButton fragmentReturnStateButton, ComplexTaskStateView fragmentReturnStateView, TitleReadMoreView viewComment) {
        this.rootView = rootView;
        this.buttonEdit = buttonEdit;
        this.fragmentReturnCallButton = fragmentReturnCallButton;
        this.fragmentReturnClientInfoView = fragmentReturnClientInfoView;
        this.fragmentReturnCourierMemo = fragmentReturnCourierMemo;
        this.fragmentReturnRouteButton = fragmentReturnRouteButton;
        this.fragmentReturnStateButton = fragmentReturnStateButton;
        this.fragmentReturnStateView = fragmentReturnStateView;
        this.viewComment = viewComment;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentReturnTaskBinding inflate(LayoutInflater inflater) {
        // With a null parent and a false flag, the returned root is detached and the addView
        // branch is skipped.
        return inflate(inflater, null, false);
    }

    public static FragmentReturnTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is hard-coded false. When attachToParent is true, addView attaches the root
        // afterwards, and that call requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_return_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReturnTaskBinding bind(View rootView) {
        int id;
        // Lookups follow the order in which the fields are declared, and a break leaves id at the
        // failing one. For example, if button_edit and the call button resolve but the client-info
        // include does not, the message names fragment_return_client_info_view.
        missingId: {
            id = R.id.button_edit;
            ProgressButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }

            id = R.id.fragment_return_call_button;
            MaterialButton fragmentReturnCallButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentReturnCallButton == null) {
                break missingId;
            }

            id = R.id.fragment_return_client_info_view;
            View fragmentReturnClientInfoViewView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentReturnClientInfoViewView == null) {
                break missingId;
            }
            // Reached only after the null check above, so the nested bind always receives an
            // existing view.
            ViewClientInfoBinding fragmentReturnClientInfoView = ViewClientInfoBinding.bind(fragmentReturnClientInfoViewView);

            id = R.id.fragment_return_courier_memo;
            TextView fragmentReturnCourierMemo = ViewBindings.findChildViewById(rootView, id);
            if (fragmentReturnCourierMemo == null) {
                break missingId;
            }

            id = R.id.fragment_return_route_button;
            MaterialButton fragmentReturnRouteButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentReturnRouteButton == null) {
                break missingId;
            }

            id = R.id.fragment_return_state_button;
            ProgressButton fragmentReturnStateButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentReturnStateButton == null) {
                break missingId;
            }

            id = R.id.fragment_return_state_view;
            ComplexTaskStateView fragmentReturnStateView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentReturnStateView == null) {
                break missingId;
            }

            id = R.id.view_comment;
            TitleReadMoreView viewComment = ViewBindings.findChildViewById(rootView, id);
            if (viewComment == null) {
                break missingId;
            }

            // The two ProgressButtons and the two MaterialButtons must stay in constructor order;
            // swapping either pair would still compile and bind the wrong views.
            return new FragmentReturnTaskBinding((LinearLayout) rootView, buttonEdit, fragmentReturnCallButton, fragmentReturnClientInfoView, fragmentReturnCourierMemo, fragmentReturnRouteButton, fragmentReturnStateButton, fragmentReturnStateView, viewComment);
        }
        // Converts the failing int id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
