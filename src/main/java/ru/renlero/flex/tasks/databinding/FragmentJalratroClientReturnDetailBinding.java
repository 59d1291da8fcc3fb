/*
 * Binds the fragment_jalratro_client_return_detail layout, a LinearLayout with an item list and a
 * quantity view. inflate creates the tree and calls bind, which finds both children by id and
 * throws if either is missing, so bind never returns a binding with a null field.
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
 * Binds layout/fragment_jalratro_client_return_detail.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentJalratroClientReturnDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView itemsList;
    public final TaskDetailQuantityView quantityView;

    public FragmentJalratroClientReturnDetailBinding(LinearLayout rootView, RecyclerView itemsList, TaskDetailQuantityView quantityView) {
        this.rootView = rootView;
        this.itemsList = itemsList;
        this.quantityView = quantityView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root is detached and gets no parent layout params.
     */
    public static FragmentJalratroClientReturnDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The view is inflated detached and added
     * afterwards so that inflate returns the layout root.
     */
    public static FragmentJalratroClientReturnDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_jalratro_client_return_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up items_list, then quantity_view. If items_list is absent, the second lookup is
     * skipped and the message names items_list.
     */
    public static FragmentJalratroClientReturnDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.items_list;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.quantity_view;
            TaskDetailQuantityView quantityView = ViewBindings.findChildViewById(rootView, id);
            if (quantityView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; otherwise this cast throws ClassCastException.
            return new FragmentJalratroClientReturnDetailBinding((LinearLayout) rootView, itemsList, quantityView);
        }
        // The missing id is reported by its resource name, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
