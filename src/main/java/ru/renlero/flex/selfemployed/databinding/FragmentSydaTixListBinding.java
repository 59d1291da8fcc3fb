/*
 * Binds the tax notification list layout to its recycler. inflate builds the tree detached, adds
 * it to a parent only on request, and hands the root to bind. bind finds the recycler and keeps it
 * with the root cast to LinearLayout.
 */
package ru.renlero.flex.selfemployed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_tax_notification_list.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentSydaTixListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerNotification;

    public FragmentSydaTixListBinding(LinearLayout rootView, RecyclerView recyclerNotification) {
        this.rootView = rootView;
        this.recyclerNotification = recyclerNotification;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is null and the view is not attached.
     */
    public static FragmentSydaTixListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, as addView is called on it.
     */
    public static FragmentSydaTixListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tax_notification_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSydaTixListBinding bind(View rootView) {
        int id;
        // A missing recycler jumps past the return with id still set, and the exception names it.
        missingId: {
            id = R.id.recycler_notification;
            RecyclerView recyclerNotification = ViewBindings.findChildViewById(rootView, id);
            if (recyclerNotification == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new FragmentSydaTixListBinding((LinearLayout) rootView, recyclerNotification);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
