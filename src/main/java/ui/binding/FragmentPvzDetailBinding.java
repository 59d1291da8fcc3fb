/*
 * Holds the two views of the fragment_pvz_detail layout, a RecyclerView and a quantity view, found
 * by id under the inflated root. inflate builds the tree and delegates to bind. bind either throws
 * a NullPointerException naming the first missing id or returns a binding whose root is cast to
 * LinearLayout.
 */
package ui.binding;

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
 * Binds layout/fragment_pvz_detail.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentPvzDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerContent;
    public final TaskDetailQuantityView viewQuantity;

    public FragmentPvzDetailBinding(LinearLayout rootView, RecyclerView recyclerContent, TaskDetailQuantityView viewQuantity) {
        this.rootView = rootView;
        this.recyclerContent = recyclerContent;
        this.viewQuantity = viewQuantity;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPvzDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPvzDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters because attachToRoot is false; the
        // explicit addView below does the attaching when requested.
        View root = inflater.inflate(R.layout.fragment_pvz_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPvzDetailBinding bind(View rootView) {
        int id;
        // Breaking out skips the constructor. id then names recycler_content if that view is
        // absent, or view_quantity if only the second lookup fails.
        missingId: {
            id = R.id.recycler_content;
            RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerContent == null) {
                break missingId;
            }

            id = R.id.view_quantity;
            TaskDetailQuantityView viewQuantity = ViewBindings.findChildViewById(rootView, id);
            if (viewQuantity == null) {
                break missingId;
            }

            // All lookups have passed at this point; a root that is not a LinearLayout throws
            // ClassCastException.
            return new FragmentPvzDetailBinding((LinearLayout) rootView, recyclerContent, viewQuantity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
