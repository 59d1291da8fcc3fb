/*
 * Binds the fragment_jalratro_detail layout, a LinearLayout with a list and a quantity view.
 * inflate builds the tree and passes its root to bind. bind finds both children by id and throws a
 * NullPointerException naming whichever is missing first, so a binding it returns has both fields
 * set.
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
 * Binds layout/fragment_jalratro_detail.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentJalratroDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView fragmentJalratroDetailList;
    public final TaskDetailQuantityView fragmentJalratroDetailQuantityView;

    public FragmentJalratroDetailBinding(LinearLayout rootView, RecyclerView fragmentJalratroDetailList, TaskDetailQuantityView fragmentJalratroDetailQuantityView) {
        this.rootView = rootView;
        this.fragmentJalratroDetailList = fragmentJalratroDetailList;
        this.fragmentJalratroDetailQuantityView = fragmentJalratroDetailQuantityView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the root detached and without container layout params.
     */
    public static FragmentJalratroDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    public static FragmentJalratroDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes inflate return the layout root rather than parent.
        View root = inflater.inflate(R.layout.fragment_jalratro_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the list first and the quantity view second; if the list is missing, the quantity view
     * is not looked up at all.
     */
    public static FragmentJalratroDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_jalratro_detail_list;
            RecyclerView fragmentJalratroDetailList = ViewBindings.findChildViewById(rootView, id);
            if (fragmentJalratroDetailList == null) {
                break missingId;
            }

            id = R.id.fragment_jalratro_detail_quantity_view;
            TaskDetailQuantityView fragmentJalratroDetailQuantityView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentJalratroDetailQuantityView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; another root type makes this cast throw
            // ClassCastException.
            return new FragmentJalratroDetailBinding((LinearLayout) rootView, fragmentJalratroDetailList, fragmentJalratroDetailQuantityView);
        }
        // getResourceName converts the failing id to its full name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
