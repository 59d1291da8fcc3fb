/*
 * Gives typed access to the views of the progress layout, whose root is a FrameLayout. inflate
 * creates the layout and passes its root to bind, or bind can be called on an existing tree. bind
 * requires all five views, looks them up in a fixed order and throws on the first one that is
 * missing. The constructor only stores the results.
 */
package ru.renlero.flex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/flex_view_progress.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewProgressBinding implements ViewBinding {
    /**
     * The root view. bind casts it to FrameLayout, so another root class throws
     * ClassCastException.
     */
    private final FrameLayout rootView;

    public final ProgressBar imageProgressCustom;
    public final ProgressBar progress;
    /**
     * This is a FrameLayout. The two ProgressBar views are imageProgressCustom and progress.
     */
    public final FrameLayout progressBar;
    public final FrameLayout progressViewContainer;
    /**
     * Typed as a plain View, so callers get no class-specific methods without casting it
     * themselves.
     */
    public final View secondaryView;

    public ViewProgressBinding(FrameLayout rootView, ProgressBar imageProgressCustom, ProgressBar progress, FrameLayout progressBar, FrameLayout progressViewContainer, View secondaryView) {
        this.rootView = rootView;
        this.imageProgressCustom = imageProgressCustom;
        this.progress = progress;
        this.progressBar = progressBar;
        this.progressViewContainer = progressViewContainer;
        this.secondaryView = secondaryView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies LayoutParams from the root's layout_ attributes without attaching during
     * inflation. When attachToParent is true the view is attached by hand, and a null parent
     * throws NullPointerException.
     */
    public static ViewProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.flex_view_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewProgressBinding bind(View rootView) {
        int id;
        // The lookup order is image_progress_custom, progress, progress_bar,
        // progress_view_container, then secondary_view. If only progress_bar is absent, the first
        // two succeed, the break happens there, and the exception names R.id.progress_bar.
        missingId: {
            id = R.id.image_progress_custom;
            ProgressBar imageProgressCustom = ViewBindings.findChildViewById(rootView, id);
            if (imageProgressCustom == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_view_container;
            FrameLayout progressViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressViewContainer == null) {
                break missingId;
            }

            id = R.id.secondary_view;
            View secondaryView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryView == null) {
                break missingId;
            }

            // All five views were found, so the cast of the root is the only step left that can
            // fail.
            return new ViewProgressBinding((FrameLayout) rootView, imageProgressCustom, progress, progressBar, progressViewContainer, secondaryView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
