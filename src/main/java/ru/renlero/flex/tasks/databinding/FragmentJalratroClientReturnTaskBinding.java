/*
 * Exposes the views of the fragment_jalratro_client_return_task layout: edit, route and state
 * buttons, an included client-info block, a courier memo view, a task-state view and a
 * how-to-get-to view under a LinearLayout. Instances come from bind, called directly or through
 * inflate. bind resolves each child by id in a fixed order and wraps the included block in its own
 * ViewClientInfoBinding. A missing view stops the lookup and raises a NullPointerException that
 * names it.
 */
package ru.renlero.flex.tasks.databinding;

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
import ru.renlero.flex.tasks.presentation.view.TaskStateView;

/**
 * Binds layout/fragment_jalratro_client_return_task.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentJalratroClientReturnTaskBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ProgressButton buttonEdit;
    /**
     * Nested binding built from the client_info_view container; that block's inner views are
     * reached through it.
     */
    public final ViewClientInfoBinding clientInfoView;
    public final CourierMemoView courierMemoView;
    public final MaterialButton routeButton;
    public final ProgressButton stateButton;
    public final TaskStateView stateInfoView;
    public final TitleReadMoreView viewHowToGetTo;

    public FragmentJalratroClientReturnTaskBinding(LinearLayout rootView, ProgressButton buttonEdit, ViewClientInfoBinding clientInfoView, CourierMemoView courierMemoView, MaterialButton routeButton, ProgressButton stateButton, TaskStateView stateInfoView, TitleReadMoreView viewHowToGetTo) {
        this.rootView = rootView;
        this.buttonEdit = buttonEdit;
        this.clientInfoView = clientInfoView;
        this.courierMemoView = courierMemoView;
        this.routeButton = routeButton;
        this.stateButton = stateButton;
        this.stateInfoView = stateInfoView;
        this.viewHowToGetTo = viewHowToGetTo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container: no layout params from a parent and no attachment.
     */
    public static FragmentJalratroClientReturnTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent is required, since addView is called on it after inflation.
     */
    public static FragmentJalratroClientReturnTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False here keeps the return value as the layout root; inflating with true would return
        // parent instead.
        View root = inflater.inflate(R.layout.fragment_jalratro_client_return_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven lookups run in declaration order, and the binding is built only if all of them
     * succeed, so every field of a returned binding is non-null.
     */
    public static FragmentJalratroClientReturnTaskBinding bind(View rootView) {
        int id;
        // id is reassigned before every search, so the throw below reports the first missing view.
        // For example, if route_button is absent, button_edit, client_info_view and
        // courier_memo_view were found and id is R.id.route_button.
        missingId: {
            id = R.id.button_edit;
            ProgressButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }

            id = R.id.client_info_view;
            // The include root is taken as a plain View and only checked for presence before it is
            // wrapped.
            View clientInfoViewView = ViewBindings.findChildViewById(rootView, id);
            if (clientInfoViewView == null) {
                break missingId;
            }
            // Wrapping happens before courier_memo_view is searched, so a failure inside
            // ViewClientInfoBinding.bind surfaces before the later lookups.
            ViewClientInfoBinding clientInfoView = ViewClientInfoBinding.bind(clientInfoViewView);

            id = R.id.courier_memo_view;
            CourierMemoView courierMemoView = ViewBindings.findChildViewById(rootView, id);
            if (courierMemoView == null) {
                break missingId;
            }

            id = R.id.route_button;
            MaterialButton routeButton = ViewBindings.findChildViewById(rootView, id);
            if (routeButton == null) {
                break missingId;
            }

            id = R.id.state_button;
            ProgressButton stateButton = ViewBindings.findChildViewById(rootView, id);
            if (stateButton == null) {
                break missingId;
            }

            id = R.id.state_info_view;
            TaskStateView stateInfoView = ViewBindings.findChildViewById(rootView, id);
            if (stateInfoView == null) {
                break missingId;
            }

            id = R.id.view_how_to_get_to;
            TitleReadMoreView viewHowToGetTo = ViewBindings.findChildViewById(rootView, id);
            if (viewHowToGetTo == null) {
                break missingId;
            }

            // The cast to LinearLayout matches the field type; a different root class throws
            // ClassCastException.
            return new FragmentJalratroClientReturnTaskBinding((LinearLayout) rootView, buttonEdit, clientInfoView, courierMemoView, routeButton, stateButton, stateInfoView, viewHowToGetTo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
