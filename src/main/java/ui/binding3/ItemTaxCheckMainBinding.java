/*
 * Wraps a layout whose only exposed view is its LinearLayout root. inflate creates it and
 * optionally adds it to a parent, and bind only casts the root.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_tax_check_main.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemTaxCheckMainBinding implements ViewBinding {
    private final LinearLayout rootView;


    public ItemTaxCheckMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTaxCheckMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTaxCheckMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tax_check_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaxCheckMainBinding bind(View rootView) {
        // No ids are checked, so the only failure is a ClassCastException when the view is not a
        // LinearLayout; a null rootView passes the cast and yields a binding whose getRoot returns
        // null.
        return new ItemTaxCheckMainBinding((LinearLayout) rootView);
    }
}
