/*
 * Gives typed access to the five views of the order-closed screen, including an androidx Toolbar.
 * Either inflate method builds the view tree and passes its root to bind. bind looks up each id in
 * a fixed order, stops at the first one that is missing, and builds the binding with the root cast
 * to LinearLayout.
 */
package ru.renlero.flex.flextasklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_order_closed.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentOrderClosedBinding implements ViewBinding {
    /**
     * Returned by getRoot, so callers get a LinearLayout without casting.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonToClosedTasks;
    public final ImageView imageOrderClosed;
    public final TextView textOrderClosedDescription;
    public final TextView textOrderClosedTitle;
    public final Toolbar toolbarOrderClosed;

    public FragmentOrderClosedBinding(LinearLayout rootView, MaterialButton buttonToClosedTasks, ImageView imageOrderClosed, TextView textOrderClosedDescription, TextView textOrderClosedTitle, Toolbar toolbarOrderClosed) {
        this.rootView = rootView;
        this.buttonToClosedTasks = buttonToClosedTasks;
        this.imageOrderClosed = imageOrderClosed;
        this.textOrderClosedDescription = textOrderClosedDescription;
        this.textOrderClosedTitle = textOrderClosedTitle;
        this.toolbarOrderClosed = toolbarOrderClosed;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderClosedBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes are not applied and nothing gets
        // attached.
        return inflate(inflater, null, false);
    }

    public static FragmentOrderClosedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach; attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_order_closed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderClosedBinding bind(View rootView) {
        // The id currently being looked up. After a break it names the missing view.
        int id;
        missingId: {
            id = R.id.button_to_closed_tasks;
            MaterialButton buttonToClosedTasks = ViewBindings.findChildViewById(rootView, id);
            if (buttonToClosedTasks == null) {
                break missingId;
            }

            id = R.id.image_order_closed;
            ImageView imageOrderClosed = ViewBindings.findChildViewById(rootView, id);
            if (imageOrderClosed == null) {
                break missingId;
            }

            id = R.id.text_order_closed_description;
            TextView textOrderClosedDescription = ViewBindings.findChildViewById(rootView, id);
            if (textOrderClosedDescription == null) {
                break missingId;
            }

            id = R.id.text_order_closed_title;
            TextView textOrderClosedTitle = ViewBindings.findChildViewById(rootView, id);
            if (textOrderClosedTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_order_closed;
            // The Toolbar here is androidx.appcompat's class; a platform Toolbar at this id would
            // fail the cast made on assignment.
            Toolbar toolbarOrderClosed = ViewBindings.findChildViewById(rootView, id);
            if (toolbarOrderClosed == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentOrderClosedBinding((LinearLayout) rootView, buttonToClosedTasks, imageOrderClosed, textOrderClosedDescription, textOrderClosedTitle, toolbarOrderClosed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing id in lookup order; for example, if both the title and the
        // toolbar are absent, the title's name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
