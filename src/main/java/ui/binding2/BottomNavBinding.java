/*
 * View binding for a RelativeLayout holding a bottom navigation view. It only keeps the two views
 * handed to its constructor.
 */
package ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final BottomNavigationView bottomNavigation;

    public BottomNavBinding(RelativeLayout root, BottomNavigationView bottomNavigation) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
    }

    /**
     * Returns the RelativeLayout, not the navigation view, so callers add this root to their
     * hierarchy.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
