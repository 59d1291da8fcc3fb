/*
 * Wraps the base bottom-navigation layout, a RelativeLayout root holding a BottomNavigationView.
 * Either inflate overload funnels into bind, which can also be used on a view inflated elsewhere.
 */
package ru.renlero.flex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_base_bottom_navigation.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentBaseBottomNavigationBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final BottomNavigationView rootNavView;

    public FragmentBaseBottomNavigationBinding(RelativeLayout rootView, BottomNavigationView rootNavView) {
        this.rootView = rootView;
        this.rootNavView = rootNavView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentBaseBottomNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBaseBottomNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the root is added by addView afterwards.
        // bind runs on the root either way, and a null parent with true throws.
        View root = inflater.inflate(R.layout.fragment_base_bottom_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBaseBottomNavigationBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookup goes through rootView's children, so only a descendant with this id
            // counts.
            id = R.id.root_nav_view;
            BottomNavigationView rootNavView = ViewBindings.findChildViewById(rootView, id);
            if (rootNavView == null) {
                break missingId;
            }

            return new FragmentBaseBottomNavigationBinding((RelativeLayout) rootView, rootNavView);
        }
        // getResourceName gives a full name of the form package:id/root_nav_view, which ends the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
