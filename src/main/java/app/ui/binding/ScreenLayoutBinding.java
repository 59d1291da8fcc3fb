/*
 * Holds the views of one screen layout for ViewBinding: a root, bottom bar, content, two
 * view-group containers, divider, title and frame container. One class serves several layouts told
 * apart by bindingType, which only changes how getRoot() types the root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ScreenLayoutBinding implements ViewBinding {
    // Which of the layouts sharing this binding class the instance was created for
    public final int bindingType;
    public final View rootView;
    public final View bottomBar;
    public final View content;
    public final ViewGroup listContainer;
    public final ViewGroup sideContainer;
    public final View divider;
    public final TextView titleView;
    public final FrameLayout frameContainer;

    @Override
    public final View getRoot() {
        switch (bindingType) {
            case 0:
                return rootView;
            default:
                // Any bindingType other than 0 casts the root to ConstraintLayout, so a root of
                // another class throws ClassCastException here.
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Fields are stored exactly as given, with no null checks.
     */
    public ScreenLayoutBinding(View rootView, View bottomBar, View content, ViewGroup listContainer,
            ViewGroup sideContainer, View divider, TextView titleView, FrameLayout frameContainer,
            int bindingType) {
        this.bindingType = bindingType;
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.content = content;
        this.listContainer = listContainer;
        this.sideContainer = sideContainer;
        this.divider = divider;
        this.titleView = titleView;
        this.frameContainer = frameContainer;
    }
}
