/*
 * Wraps the inflated fragment_return_detail layout so its list and quantity view are held as
 * fields and callers need no repeated lookups. Both inflate overloads end in bind, which finds
 * each required child by id and fails with the name of the first one absent. Callers that inflated
 * the layout elsewhere can call bind on their own root.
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
import ru.renlero.flex.tasks.presentation.view.TaskDetailQuantityView;

/**
 * Binds layout/fragment_return_detail.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentReturnDetailBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to it; a root of another class makes bind
     * throw ClassCastException.
     */
    private final LinearLayout rootView;

    public final RecyclerView fragmentReturnDetailList;
    public final TaskDetailQuantityView fragmentReturnDetailQuantityView;

    public FragmentReturnDetailBinding(LinearLayout rootView, RecyclerView fragmentReturnDetailList, TaskDetailQuantityView fragmentReturnDetailQuantityView) {
        this.rootView = rootView;
        this.fragmentReturnDetailList = fragmentReturnDetailList;
        this.fragmentReturnDetailQuantityView = fragmentReturnDetailQuantityView;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentReturnDetailBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    public static FragmentReturnDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root rather than
        // parent, and parent still supplies layout params. Attaching is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_return_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReturnDetailBinding bind(View rootView) {
        int id;
        // The labeled block sends every failed lookup to the one error path below. id always holds
        // the last id tried, so it names the view that was not found.
        missingId: {
            id = R.id.fragment_return_detail_list;
            RecyclerView fragmentReturnDetailList = ViewBindings.findChildViewById(rootView, id);
            if (fragmentReturnDetailList == null) {
                break missingId;
            }

            id = R.id.fragment_return_detail_quantity_view;
            TaskDetailQuantityView fragmentReturnDetailQuantityView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentReturnDetailQuantityView == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded.
            return new FragmentReturnDetailBinding((LinearLayout) rootView, fragmentReturnDetailList, fragmentReturnDetailQuantityView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the id's full resource name. For example, if the list is found but
        // the quantity view is not, the message ends in id/fragment_return_detail_quantity_view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
