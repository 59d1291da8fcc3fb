/*
 * Holds the views of a tax notification list item as typed fields. inflate builds the layout from
 * its resource and uses parent only for layout parameters. It adds the result to parent when
 * asked, then hands the new root to bind. bind looks up six views below the root in a fixed order
 * and returns a binding only if all are found; otherwise it throws, naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_tax_notification_main.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class TaxNotificationMainBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so a view of any class with id item_view satisfies the lookup.
     */
    public final View itemView;
    public final TextView itnmImageLabelNew;
    public final TextView itnmImageLabelViewed;
    public final TextView itnmMessage;
    public final TextView itnmTitle;
    public final TextView itnmUpdateLabel;

    public TaxNotificationMainBinding(LinearLayout rootView, View itemView, TextView itnmImageLabelNew, TextView itnmImageLabelViewed, TextView itnmMessage, TextView itnmTitle, TextView itnmUpdateLabel) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.itnmImageLabelNew = itnmImageLabelNew;
        this.itnmImageLabelViewed = itnmImageLabelViewed;
        this.itnmMessage = itnmMessage;
        this.itnmTitle = itnmTitle;
        this.itnmUpdateLabel = itnmUpdateLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is left unattached and gets no layout parameters from a parent; the
     * caller adds it to a hierarchy later.
     */
    public static TaxNotificationMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since addView is then called on it. The
     * inflater is passed false and the view is added afterwards, so the inflated root, not the
     * parent, is what gets bound.
     */
    public static TaxNotificationMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tax_notification_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaxNotificationMainBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.item_view;
            View itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            id = R.id.itnm_image_label_new;
            TextView itnmImageLabelNew = ViewBindings.findChildViewById(rootView, id);
            if (itnmImageLabelNew == null) {
                break missingId;
            }

            id = R.id.itnm_image_label_viewed;
            TextView itnmImageLabelViewed = ViewBindings.findChildViewById(rootView, id);
            if (itnmImageLabelViewed == null) {
                break missingId;
            }

            id = R.id.itnm_message;
            TextView itnmMessage = ViewBindings.findChildViewById(rootView, id);
            if (itnmMessage == null) {
                break missingId;
            }

            id = R.id.itnm_title;
            TextView itnmTitle = ViewBindings.findChildViewById(rootView, id);
            if (itnmTitle == null) {
                break missingId;
            }

            id = R.id.itnm_update_label;
            TextView itnmUpdateLabel = ViewBindings.findChildViewById(rootView, id);
            if (itnmUpdateLabel == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after every lookup has succeeded. A root of
            // another type therefore fails here with a ClassCastException rather than a missing-id
            // error.
            return new TaxNotificationMainBinding((LinearLayout) rootView, itemView, itnmImageLabelNew, itnmImageLabelViewed, itnmMessage, itnmTitle, itnmUpdateLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
