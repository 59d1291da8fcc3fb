/*
 * Wraps an inflated layout whose top view is a LinearLayout; both inflate overloads end in bind,
 * which only casts that view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/root.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class RootBinding implements ViewBinding {
    private final LinearLayout rootView;


    public RootBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the view itself when attachToParent is true, so parent
     * must be non-null in that case.
     */
    public static RootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RootBinding bind(View rootView) {
        // A root that is not a LinearLayout fails here with a ClassCastException.
        return new RootBinding((LinearLayout) rootView);
    }
}
