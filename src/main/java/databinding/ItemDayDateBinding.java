/*
 * Gives typed access to an indicator image and two text fields of the day date item layout;
 * inflate creates the layout, and bind checks each id before building the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_day_date.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemDayDateBinding implements ViewBinding {
    /**
     * Set from bind's root after a LinearLayout cast.
     */
    private final LinearLayout rootView;

    public final ImageView imageIndicator;
    public final TextView textDayName;
    public final TextView textDayNumber;

    public ItemDayDateBinding(LinearLayout rootView, ImageView imageIndicator, TextView textDayName, TextView textDayNumber) {
        this.rootView = rootView;
        this.imageIndicator = imageIndicator;
        this.textDayName = textDayName;
        this.textDayNumber = textDayNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDayDateBinding inflate(LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static ItemDayDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value the item root. parent, if given,
        // supplies layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_day_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDayDateBinding bind(View rootView) {
        int id;
        // The first null lookup breaks out here, with id holding that lookup's id.
        missingId: {
            id = R.id.image_indicator;
            ImageView imageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (imageIndicator == null) {
                break missingId;
            }

            id = R.id.text_day_name;
            TextView textDayName = ViewBindings.findChildViewById(rootView, id);
            if (textDayName == null) {
                break missingId;
            }

            id = R.id.text_day_number;
            TextView textDayNumber = ViewBindings.findChildViewById(rootView, id);
            if (textDayNumber == null) {
                break missingId;
            }

            return new ItemDayDateBinding((LinearLayout) rootView, imageIndicator, textDayName, textDayNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if text_day_number is missing, the image and day name lookups pass, so the
        // message carries the full resource name of text_day_number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
