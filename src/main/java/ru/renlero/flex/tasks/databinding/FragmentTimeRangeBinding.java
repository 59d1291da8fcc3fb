/*
 * Binds the time range layout's send button and its time range list; the button is a
 * SelfRegProgressButton from the selfreg package. bind checks the button id, then the list id,
 * below a LinearLayout root. It throws NullPointerException naming the first one not found.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegProgressButton;

/**
 * Binds layout/fragment_time_range.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentTimeRangeBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed as SelfRegProgressButton, so the view under button_send must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    public final SelfRegProgressButton buttonSend;
    public final RecyclerView recyclerTimeRange;

    public FragmentTimeRangeBinding(LinearLayout rootView, SelfRegProgressButton buttonSend, RecyclerView recyclerTimeRange) {
        this.rootView = rootView;
        this.buttonSend = buttonSend;
        this.recyclerTimeRange = recyclerTimeRange;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTimeRangeBinding inflate(LayoutInflater inflater) {
        // No parent: the root is inflated without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    public static FragmentTimeRangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root. The flag is honoured by the addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_time_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTimeRangeBinding bind(View rootView) {
        int id;
        missingId: {
            // Setting id before each search lets the error path after the block name the view that
            // was missing.
            id = R.id.button_send;
            SelfRegProgressButton buttonSend = ViewBindings.findChildViewById(rootView, id);
            if (buttonSend == null) {
                break missingId;
            }

            id = R.id.recycler_time_range;
            RecyclerView recyclerTimeRange = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTimeRange == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast requires a LinearLayout root.
            return new FragmentTimeRangeBinding((LinearLayout) rootView, buttonSend, recyclerTimeRange);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the full resource name; for example, it ends in
        // id/recycler_time_range when only the list is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
