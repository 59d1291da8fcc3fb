/*
 * Wraps the base fullscreen dialog layout, whose root is a LinearLayout holding a Toolbar. inflate
 * builds the view tree and hands it to bind, which finds the toolbar and throws if it is absent.
 */
package ru.renlero.flex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/base_fullscreen_dialog.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class BaseFullscreenDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public BaseFullscreenDialogBinding(LinearLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BaseFullscreenDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseFullscreenDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. Passing parent still lets the inflater take layout params from
        // it, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.base_fullscreen_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BaseFullscreenDialogBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that, on break, it names the view that was not found.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new BaseFullscreenDialogBinding((LinearLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
