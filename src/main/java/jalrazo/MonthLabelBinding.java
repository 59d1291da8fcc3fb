/*
 * Inflates the month header layout and binds its label and seven weekday text views to final
 * fields. inflate always inflates unattached and then adds the root itself when asked, so it
 * returns the layout's root, not the parent. bind looks the children up by id in a fixed order and
 * throws on the first one missing, naming it. The layout's root must be a LinearLayout, because
 * bind casts it.
 */
package jalrazo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/month_label.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class MonthLabelBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView friday;
    public final TextView label;
    public final TextView monday;
    public final TextView saturday;
    public final TextView sunday;
    public final TextView thursday;
    public final TextView tuesday;
    public final TextView wednesday;

    public MonthLabelBinding(LinearLayout rootView, TextView friday, TextView label, TextView monday, TextView saturday, TextView sunday, TextView thursday, TextView tuesday, TextView wednesday) {
        this.rootView = rootView;
        this.friday = friday;
        this.label = label;
        this.monday = monday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.thursday = thursday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the layout params declared on the layout's root are dropped by
     * LayoutInflater.
     */
    public static MonthLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MonthLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params can be resolved; attachToParent
        // true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.month_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MonthLabelBinding bind(View rootView) {
        int id;
        // Each break jumps past the return to the throw, with id still holding the id of the view
        // that was not found.
        missingId: {
            id = R.id.friday;
            // The search covers rootView's descendants, so these views may sit in nested groups.
            TextView friday = ViewBindings.findChildViewById(rootView, id);
            if (friday == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.monday;
            TextView monday = ViewBindings.findChildViewById(rootView, id);
            if (monday == null) {
                break missingId;
            }

            id = R.id.saturday;
            TextView saturday = ViewBindings.findChildViewById(rootView, id);
            if (saturday == null) {
                break missingId;
            }

            id = R.id.sunday;
            TextView sunday = ViewBindings.findChildViewById(rootView, id);
            if (sunday == null) {
                break missingId;
            }

            id = R.id.thursday;
            TextView thursday = ViewBindings.findChildViewById(rootView, id);
            if (thursday == null) {
                break missingId;
            }

            id = R.id.tuesday;
            TextView tuesday = ViewBindings.findChildViewById(rootView, id);
            if (tuesday == null) {
                break missingId;
            }

            id = R.id.wednesday;
            TextView wednesday = ViewBindings.findChildViewById(rootView, id);
            if (wednesday == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with a ClassCastException rather than
            // with the missing-view message.
            return new MonthLabelBinding((LinearLayout) rootView, friday, label, monday, saturday, sunday, thursday, tuesday, wednesday);
        }
        // getResourceName returns "package:id/name", so a missing friday view ends the message
        // with ":id/friday".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
