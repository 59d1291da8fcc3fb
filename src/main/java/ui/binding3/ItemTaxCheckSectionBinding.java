/*
 * Binds a section item made of a LinearLayout root and one subtitle text view. inflate creates the
 * root and optionally adds it to a parent, then bind finds the subtitle by id under the root.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_tax_check_section.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemTaxCheckSectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed AppCompatTextView, so the view with id subtitle must be that type or a subclass of it.
     */
    public final AppCompatTextView subtitle;


    public ItemTaxCheckSectionBinding(LinearLayout rootView, AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.subtitle = subtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTaxCheckSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds to parent only when asked, so parent may be null only when
     * attachToParent is false.
     */
    public static ItemTaxCheckSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tax_check_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaxCheckSectionBinding bind(View rootView) {
        AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (subtitle == null) {
            // Throws before the cast below, so an absent subtitle is reported even when the root
            // is not a LinearLayout.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle)));
        }
        return new ItemTaxCheckSectionBinding((LinearLayout) rootView, subtitle);
    }
}
