/*
 * Wraps the selector-input layout's LinearLayout root and nothing else: bind looks up no child
 * views, so it cannot fail on a missing id, only on a root that is not a LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/selector_input.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class SelectorInputBinding implements ViewBinding {
    private final LinearLayout rootView;


    public SelectorInputBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectorInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the root to parent after inflation, so parent must then be
     * non-null.
     */
    public static SelectorInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selector_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectorInputBinding bind(View rootView) {
        // Any view is accepted as long as the cast holds.
        return new SelectorInputBinding((LinearLayout) rootView);
    }
}
