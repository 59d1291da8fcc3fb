/*
 * Binds a header item whose LinearLayout root holds one info image button. inflate creates the
 * root and optionally adds it to a parent, and bind finds the button and wraps both.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_tax_check_header.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemTaxCheckHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton itchInfoButton;


    public ItemTaxCheckHeaderBinding(LinearLayout rootView, ImageButton itchInfoButton) {
        this.rootView = rootView;
        this.itchInfoButton = itchInfoButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTaxCheckHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached; when attachToParent is true, parent must be non-null
     * for the addView call.
     */
    public static ItemTaxCheckHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tax_check_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaxCheckHeaderBinding bind(View rootView) {
        // With a single view to find, no labeled block is needed: the id is used directly in both
        // the lookup and the error message.
        ImageButton itchInfoButton = ViewBindings.findChildViewById(rootView, R.id.itch_info_button);
        if (itchInfoButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.itch_info_button)));
        }
        // The root must be a LinearLayout or this cast throws a ClassCastException.
        return new ItemTaxCheckHeaderBinding((LinearLayout) rootView, itchInfoButton);
    }
}
