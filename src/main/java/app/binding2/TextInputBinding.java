/*
 * Wraps the text_input layout, whose root is a LinearLayout, as a view binding. inflate builds the
 * layout, adds it to a parent only on request and hands it to bind, which casts the root and looks
 * up no child views.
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
 * Binds layout/text_input.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class TextInputBinding implements ViewBinding {
    private final LinearLayout rootView;


    public TextInputBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and added afterwards, so the return is the inflated root,
     * not the parent; attachToParent true needs a non-null parent.
     */
    public static TextInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextInputBinding bind(View rootView) {
        // A root that is not a LinearLayout fails here with ClassCastException.
        return new TextInputBinding((LinearLayout) rootView);
    }
}
