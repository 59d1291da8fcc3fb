package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

public final class WebContentBinding implements ViewBinding {
    // Which of the layouts sharing this binding class the instance was created for
    public final int bindingType;
    public final View rootView;
    public final View childView;

    @Override
    public final View getRoot() {
        // Any bindingType other than 0 casts the root to WebView, so that layout's root must be a
        // WebView or a ClassCastException is thrown.
        switch (bindingType) {
            case 0:
                return rootView;
            default:
                return (WebView) rootView;
        }
    }

    /** The root, as the activity's callers name it. */
    public final View getView() {
        return getRoot();
    }

    /** The web view that the activity loads its page into. */
    public final WebView getSecondaryView() {
        return (WebView) childView;
    }

    public WebContentBinding(View rootView, View childView, int bindingType) {
        this.bindingType = bindingType;
        this.rootView = rootView;
        this.childView = childView;
    }
}
