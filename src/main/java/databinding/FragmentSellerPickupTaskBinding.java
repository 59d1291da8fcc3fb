/*
 * Gives typed access to the seller pickup task layout: several buttons, a memo text, a state
 * button, a state view, a comment view and a nested client-info binding. inflate creates the
 * layout and hands its root to bind, which resolves eight required ids in a fixed order. The
 * client-info id is resolved to a child root and wrapped by ViewClientInfoBinding.bind. bind
 * builds the instance once all lookups succeed and otherwise throws naming the first missing id.
 */
package databinding;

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
import ru.renlero.flex.base.presentation.view.button.ProgressButton;
import ru.renlero.flex.tasks.databinding.ViewClientInfoBinding;
import ru.renlero.flex.tasks.presentation.view.TaskStateView;

/**
 * Binds layout/fragment_seller_pickup_task.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentSellerPickupTaskBinding implements ViewBinding {
    /**
     * bind casts its root argument to LinearLayout before storing it here, so only a
     * LinearLayout-rooted view can be bound.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonRevertState;
    public final MaterialButton fragmentSellerPickupCallButton;
    /**
     * Holds a binding of an included section rather than a view; the section's own views are
     * reached through that binding's fields.
     */
    public final ViewClientInfoBinding fragmentSellerPickupClientInfoView;
    public final TextView fragmentSellerPickupCourierMemo;
    public final MaterialButton fragmentSellerPickupRouteButton;
    public final ProgressButton fragmentSellerPickupStateButton;
    public final TaskStateView fragmentSellerPickupStateView;
    public final TitleReadMoreView viewComment;

    public FragmentSellerPickupTaskBinding(LinearLayout rootView, MaterialButton buttonRevertState, MaterialButton fragmentSellerPickupCallButton, ViewClientInfoBinding fragmentSellerPickupClientInfoView, TextView fragmentSellerPickupCourierMemo, MaterialButton fragmentSellerPickupRouteButton, ProgressButton fragmentSellerPickupStateButton, TaskStateView fragmentSellerPickupStateView, TitleReadMoreView viewComment) {
        this.rootView = rootView;
        this.buttonRevertState = buttonRevertState;
        this.fragmentSellerPickupCallButton = fragmentSellerPickupCallButton;
        this.fragmentSellerPickupClientInfoView = fragmentSellerPickupClientInfoView;
        this.fragmentSellerPickupCourierMemo = fragmentSellerPickupCourierMemo;
        this.fragmentSellerPickupRouteButton = fragmentSellerPickupRouteButton;
        this.fragmentSellerPickupStateButton = fragmentSellerPickupStateButton;
        this.fragmentSellerPickupStateView = fragmentSellerPickupStateView;
        this.viewComment = viewComment;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSellerPickupTaskBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and returns the root unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentSellerPickupTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. When attachToParent is true the root is added to
        // parent afterwards, so parent must not be null in that case. When parent is non-null, its
        // layout params apply either way.
        View root = inflater.inflate(R.layout.fragment_seller_pickup_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSellerPickupTaskBinding bind(View rootView) {
        int id;
        // Every lookup assigns id before searching and breaks out on null, so after the block id
        // is exactly the first id that was not found.
        missingId: {
            id = R.id.button_revert_state;
            MaterialButton buttonRevertState = ViewBindings.findChildViewById(rootView, id);
            if (buttonRevertState == null) {
                break missingId;
            }

            id = R.id.fragment_seller_pickup_call_button;
            MaterialButton fragmentSellerPickupCallButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSellerPickupCallButton == null) {
                break missingId;
            }

            id = R.id.fragment_seller_pickup_client_info_view;
            // Found as a plain View because the nested binding, not this class, knows the view
            // types inside that section.
            View fragmentSellerPickupClientInfoViewView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSellerPickupClientInfoViewView == null) {
                break missingId;
            }
            // Runs only after the null check. Any view missing inside the client-info section
            // makes this nested bind throw, and then no binding of this class is built.
            ViewClientInfoBinding fragmentSellerPickupClientInfoView = ViewClientInfoBinding.bind(fragmentSellerPickupClientInfoViewView);

            id = R.id.fragment_seller_pickup_courier_memo;
            TextView fragmentSellerPickupCourierMemo = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSellerPickupCourierMemo == null) {
                break missingId;
            }

            id = R.id.fragment_seller_pickup_route_button;
            MaterialButton fragmentSellerPickupRouteButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSellerPickupRouteButton == null) {
                break missingId;
            }

            id = R.id.fragment_seller_pickup_state_button;
            ProgressButton fragmentSellerPickupStateButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSellerPickupStateButton == null) {
                break missingId;
            }

            id = R.id.fragment_seller_pickup_state_view;
            TaskStateView fragmentSellerPickupStateView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSellerPickupStateView == null) {
                break missingId;
            }

            id = R.id.view_comment;
            TitleReadMoreView viewComment = ViewBindings.findChildViewById(rootView, id);
            if (viewComment == null) {
                break missingId;
            }

            // All eight references are known to be non-null at this point, and the constructor
            // stores them as given.
            return new FragmentSellerPickupTaskBinding((LinearLayout) rootView, buttonRevertState, fragmentSellerPickupCallButton, fragmentSellerPickupClientInfoView, fragmentSellerPickupCourierMemo, fragmentSellerPickupRouteButton, fragmentSellerPickupStateButton, fragmentSellerPickupStateView, viewComment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with fragment_seller_pickup_route_button absent, four lookups pass and the
        // route lookup fails, so the message names that id. Later ids such as view_comment are not
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
