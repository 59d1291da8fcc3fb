/*
 * Binds the nine views of the fragment_pvz_task layout into final public fields; one of them is a
 * nested ViewClientInfoBinding for an included layout. inflate builds the view tree, with or
 * without a parent, and passes its root to bind. bind resolves each id in turn under that root and
 * stops at the first absent one, throwing a NullPointerException that carries its resource name.
 * Otherwise it calls the constructor with every view found and the root cast to LinearLayout, and
 * the binding keeps no state beyond these references.
 */
package ui.binding;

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
import ru.renlero.flex.tasks.presentation.view.BusinessHoursView;
import ru.renlero.flex.tasks.presentation.view.TaskStateView;

/**
 * Binds layout/fragment_pvz_task.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentPvzTaskBinding implements ViewBinding {
    /**
     * getRoot returns this field; it is the same view passed to bind, narrowed to LinearLayout.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonCall;
    public final ProgressButton buttonEdit;
    public final BusinessHoursView fragmentPvzBusinessHours;
    /**
     * Exposed as the included layout's binding rather than a View, so callers reach its inner
     * views through this field.
     */
    public final ViewClientInfoBinding fragmentPvzClientInfoView;
    public final TextView fragmentPvzCourierMemo;
    public final MaterialButton fragmentPvzRouteButton;
    public final ProgressButton fragmentPvzStateButton;
    public final TaskStateView fragmentPvzStateView;
    public final TitleReadMoreView viewHowToGetTo;

    public FragmentPvzTaskBinding(LinearLayout rootView, MaterialButton buttonCall, ProgressButton buttonEdit, BusinessHoursView fragmentPvzBusinessHours, ViewClientInfoBinding fragmentPvzClientInfoView, TextView fragmentPvzCourierMemo, MaterialButton fragmentPvzRouteButton, ProgressButton fragmentPvzStateButton, TaskStateView fragmentPvzStateView, TitleReadMoreView viewHowToGetTo) {
        this.rootView = rootView;
        this.buttonCall = buttonCall;
        this.buttonEdit = buttonEdit;
        this.fragmentPvzBusinessHours = fragmentPvzBusinessHours;
        this.fragmentPvzClientInfoView = fragmentPvzClientInfoView;
        this.fragmentPvzCourierMemo = fragmentPvzCourierMemo;
        this.fragmentPvzRouteButton = fragmentPvzRouteButton;
        this.fragmentPvzStateButton = fragmentPvzStateButton;
        this.fragmentPvzStateView = fragmentPvzStateView;
        this.viewHowToGetTo = viewHowToGetTo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPvzTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPvzTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from parent when it is non-null, but attachToRoot stays false.
        // Attaching is left to addView, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_pvz_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPvzTaskBinding bind(View rootView) {
        int id;
        // Any break jumps past the return to the error path with id set to the lookup that failed.
        // For example, if the business-hours view is missing, id holds
        // R.id.fragment_pvz_business_hours, and the later six lookups never run.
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

            id = R.id.fragment_pvz_business_hours;
            BusinessHoursView fragmentPvzBusinessHours = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPvzBusinessHours == null) {
                break missingId;
            }

            id = R.id.fragment_pvz_client_info_view;
            // The included layout's root is fetched as a plain View and checked for null before
            // ViewClientInfoBinding.bind wraps it. A missing include is therefore reported here
            // under this layout's id.
            View fragmentPvzClientInfoViewView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPvzClientInfoViewView == null) {
                break missingId;
            }
            ViewClientInfoBinding fragmentPvzClientInfoView = ViewClientInfoBinding.bind(fragmentPvzClientInfoViewView);

            id = R.id.fragment_pvz_courier_memo;
            TextView fragmentPvzCourierMemo = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPvzCourierMemo == null) {
                break missingId;
            }

            id = R.id.fragment_pvz_route_button;
            MaterialButton fragmentPvzRouteButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPvzRouteButton == null) {
                break missingId;
            }

            id = R.id.fragment_pvz_state_button;
            ProgressButton fragmentPvzStateButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPvzStateButton == null) {
                break missingId;
            }

            id = R.id.fragment_pvz_state_view;
            TaskStateView fragmentPvzStateView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPvzStateView == null) {
                break missingId;
            }

            id = R.id.view_how_to_get_to;
            TitleReadMoreView viewHowToGetTo = ViewBindings.findChildViewById(rootView, id);
            if (viewHowToGetTo == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several share a type, such
            // as the two ProgressButtons and the two MaterialButtons, so swapping them would still
            // compile but bind the wrong view to a field.
            return new FragmentPvzTaskBinding((LinearLayout) rootView, buttonCall, buttonEdit, fragmentPvzBusinessHours, fragmentPvzClientInfoView, fragmentPvzCourierMemo, fragmentPvzRouteButton, fragmentPvzStateButton, fragmentPvzStateView, viewHowToGetTo);
        }
        // getResourceName maps the numeric id back to its name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
