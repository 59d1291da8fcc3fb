/*
 * Binds a tax-check item: a LinearLayout root holding a date text, a label image, a check frame
 * and a plain view. The inflate overloads create the root and optionally add it to a parent. bind
 * then looks the four views up by id in field order and throws on the first one absent, so the
 * constructor only receives non-null views.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/tax_check_item.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class TaxCheckItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView dateText;
    /**
     * Held as a plain View, so any view type with this id satisfies the lookup.
     */
    public final View itcmBottomMargin;
    public final FrameLayout itcmCheckLayout;
    public final ImageView itcmImageLabel;

    public TaxCheckItemBinding(LinearLayout rootView, TextView dateText, View itcmBottomMargin, FrameLayout itcmCheckLayout, ImageView itcmImageLabel) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.itcmBottomMargin = itcmBottomMargin;
        this.itcmCheckLayout = itcmCheckLayout;
        this.itcmImageLabel = itcmImageLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TaxCheckItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, supplies layout params during inflation even though attachment waits for
     * the attachToParent check.
     */
    public static TaxCheckItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tax_check_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaxCheckItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // Reached only after date_text was found; a missing itcm_bottom_margin leaves its id
            // here and ends the block.
            id = R.id.itcm_bottom_margin;
            View itcmBottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (itcmBottomMargin == null) {
                break missingId;
            }

            id = R.id.itcm_check_layout;
            FrameLayout itcmCheckLayout = ViewBindings.findChildViewById(rootView, id);
            if (itcmCheckLayout == null) {
                break missingId;
            }

            id = R.id.itcm_image_label;
            ImageView itcmImageLabel = ViewBindings.findChildViewById(rootView, id);
            if (itcmImageLabel == null) {
                break missingId;
            }

            // The cast runs last, so a root of the wrong type surfaces as a ClassCastException
            // only when every id is present.
            return new TaxCheckItemBinding((LinearLayout) rootView, dateText, itcmBottomMargin, itcmCheckLayout, itcmImageLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
