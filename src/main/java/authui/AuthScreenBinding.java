/*
 * Holds the views of an auth screen under a ConstraintLayout root: icon and close images, a scroll
 * container, an error view, a loader with a shadow view, and a title. getRoot returns the
 * ConstraintLayout.
 */
package authui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ru.renlero.android.atom.loader.ui.LoaderView;
import ru.renlero.android.atom.text.QuameToV2View;
import ru.renlero.id.jalsano.main.ErrorView;

import androidx.viewbinding.ViewBinding;

public final class AuthScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView iconView;
    public final AppCompatImageView closeView;
    public final NestedScrollView scrollView;
    public final ErrorView errorView;
    public final LoaderView loaderView;
    public final View shadowView;
    public final QuameToV2View titleView;

    /**
     * Order fixes roles where types repeat. The first AppCompatImageView becomes iconView and the
     * second becomes closeView. shadowView is a plain View, so any view type fits there. Passing
     * ConstraintLayout first makes it the root returned by getRoot.
     */
    public AuthScreenBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, NestedScrollView nestedScrollView, ErrorView errorView, LoaderView loaderView, View view, QuameToV2View quameToV2View) {
        this.root = constraintLayout;
        this.iconView = appCompatImageView;
        this.closeView = appCompatImageView2;
        this.scrollView = nestedScrollView;
        this.errorView = errorView;
        this.loaderView = loaderView;
        this.shadowView = view;
        this.titleView = quameToV2View;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor, not the scroll view or any
     * inner view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
