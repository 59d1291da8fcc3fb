/*
 * Holds typed views for the fragment_jalratro_task layout: edit, route and state buttons, an
 * included client-info block, a courier memo, a task-state view and a how-to-get-to view, all
 * under a LinearLayout. Unlike the delivery and client-return task bindings, the included block
 * here is wrapped in a ViewJalratroClientInfoBinding. Construction goes through bind, called
 * directly or via inflate. bind resolves the ids in a fixed order and fails with a
 * NullPointerException naming the first missing view.
 */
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
import ru.renlero.flex.base.presentation.view.button.ProgressButton;
import ru.renlero.flex.tasks.presentation.view.TaskStateView;

/**
 * Binds layout/fragment_jalratro_task.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentJalratroTaskBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ProgressButton buttonEdit;
    /**
     * Nested ViewJalratroClientInfoBinding for the included block, built from the view with id
     * fragment_jalratro_client_info_view.
     */
    public final ViewJalratroClientInfoBinding fragmentJalratroClientInfoView;
    public final TextView fragmentJalratroCourierMemo;
    public final MaterialButton fragmentJalratroRouteButton;
    public final ProgressButton fragmentJalratroStateButton;
    public final TaskStateView fragmentJalratroStateView;
    public final TitleReadMoreView viewHowToGetTo;

    public FragmentJalratroTaskBinding(LinearLayout rootView, ProgressButton buttonEdit, ViewJalratroClientInfoBinding fragmentJalratroClientInfoView, TextView fragmentJalratroCourierMemo, MaterialButton fragmentJalratroRouteButton, ProgressButton fragmentJalratroStateButton, TaskStateView fragmentJalratroStateView, TitleReadMoreView viewHowToGetTo) {
        this.rootView = rootView;
        this.buttonEdit = buttonEdit;
        this.fragmentJalratroClientInfoView = fragmentJalratroClientInfoView;
        this.fragmentJalratroCourierMemo = fragmentJalratroCourierMemo;
        this.fragmentJalratroRouteButton = fragmentJalratroRouteButton;
        this.fragmentJalratroStateButton = fragmentJalratroStateButton;
        this.fragmentJalratroStateView = fragmentJalratroStateView;
        this.viewHowToGetTo = viewHowToGetTo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment: the caller adds getRoot to a container itself.
     */
    public static FragmentJalratroTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent for addView.
     */
    public static FragmentJalratroTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes inflate return the layout root; with attach set to true it
        // would return parent.
        View root = inflater.inflate(R.layout.fragment_jalratro_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves seven required views, one of them an included layout, and returns a binding only
     * once all of them are found.
     */
    public static FragmentJalratroTaskBinding bind(View rootView) {
        int id;
        // Leaving this block by break skips the constructor, and id still holds the id whose
        // lookup failed. For example, id is R.id.fragment_jalratro_courier_memo when only the memo
        // is missing.
        missingId: {
            id = R.id.button_edit;
            ProgressButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }

            id = R.id.fragment_jalratro_client_info_view;
            // The include root is fetched as a plain View, since it is only checked for presence
            // and then wrapped.
            View fragmentJalratroClientInfoViewView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentJalratroClientInfoViewView == null) {
                break missingId;
            }
            // Wrapped before the memo lookup, so an exception from
            // ViewJalratroClientInfoBinding.bind leaves this method before the later views are
            // searched.
            ViewJalratroClientInfoBinding fragmentJalratroClientInfoView = ViewJalratroClientInfoBinding.bind(fragmentJalratroClientInfoViewView);

            id = R.id.fragment_jalratro_courier_memo;
            TextView fragmentJalratroCourierMemo = ViewBindings.findChildViewById(rootView, id);
            if (fragmentJalratroCourierMemo == null) {
                break missingId;
            }

            id = R.id.fragment_jalratro_route_button;
            MaterialButton fragmentJalratroRouteButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentJalratroRouteButton == null) {
                break missingId;
            }

            id = R.id.fragment_jalratro_state_button;
            ProgressButton fragmentJalratroStateButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentJalratroStateButton == null) {
                break missingId;
            }

            id = R.id.fragment_jalratro_state_view;
            TaskStateView fragmentJalratroStateView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentJalratroStateView == null) {
                break missingId;
            }

            id = R.id.view_how_to_get_to;
            TitleReadMoreView viewHowToGetTo = ViewBindings.findChildViewById(rootView, id);
            if (viewHowToGetTo == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; rootView must be a LinearLayout, or
            // the cast throws.
            return new FragmentJalratroTaskBinding((LinearLayout) rootView, buttonEdit, fragmentJalratroClientInfoView, fragmentJalratroCourierMemo, fragmentJalratroRouteButton, fragmentJalratroStateButton, fragmentJalratroStateView, viewHowToGetTo);
        }
        // The failing id becomes a readable resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
