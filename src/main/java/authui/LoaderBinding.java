/*
 * Binds a loading overlay: a LoaderView and a shadow view inside a ConstraintLayout. bind finds
 * both by id and throws a NullPointerException naming the first missing id.
 */
package authui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.android.atom.loader.ui.LoaderView;
import ru.renlero.flex.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LoaderBinding implements ViewBinding {
    /**
     * Declared as View, though both the constructor and bind always supply a ConstraintLayout.
     */
    public final View root;
    public final LoaderView loaderView;
    public final View shadowLoadingView;

    public LoaderBinding(ConstraintLayout constraintLayout, LoaderView loaderView, View view) {
        this.root = constraintLayout;
        this.loaderView = loaderView;
        this.shadowLoadingView = view;
    }

    /**
     * i tracks the id of the current lookup. If loaderView is missing, the message names
     * loaderView. If only the shadow view is missing, it names shadowLoadingView.
     */
    public static LoaderBinding bind(ConstraintLayout constraintLayout) {
        int i = R.id.loaderView;
        LoaderView loaderView = (LoaderView) ViewBindings.findChildViewById(constraintLayout, R.id.loaderView);
        if (loaderView != null) {
            i = R.id.shadowLoadingView;
            // Any View type is accepted here, so the shadow needs only a matching id, not a
            // particular class.
            View shadowView = ViewBindings.findChildViewById(constraintLayout, R.id.shadowLoadingView);
            if (shadowView != null) {
                return new LoaderBinding(constraintLayout, loaderView, shadowView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(constraintLayout.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
