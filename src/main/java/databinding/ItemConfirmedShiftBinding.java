/*
 * Gives typed access to the confirmed shift item layout: a cancel button, a selection checkbox and
 * four text fields. inflate creates the layout and passes its root to bind. bind resolves six
 * required ids in order and builds the instance only when every one is found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/item_confirmed_shift.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemConfirmedShiftBinding implements ViewBinding {
    /**
     * Taken from bind's root after a LinearLayout cast; a root of another type throws
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonCancelShift;
    public final CheckBox checkboxShiftSelect;
    public final TextView textShiftsTitle;
    public final TextView textStartPointValue;
    public final TextView textTitle;
    public final TextView textInterval;

    public ItemConfirmedShiftBinding(LinearLayout rootView, MaterialButton buttonCancelShift, CheckBox checkboxShiftSelect, TextView textShiftsTitle, TextView textStartPointValue, TextView textTitle, TextView textInterval) {
        this.rootView = rootView;
        this.buttonCancelShift = buttonCancelShift;
        this.checkboxShiftSelect = checkboxShiftSelect;
        this.textShiftsTitle = textShiftsTitle;
        this.textStartPointValue = textStartPointValue;
        this.textTitle = textTitle;
        this.textInterval = textInterval;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemConfirmedShiftBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent; the returned root is unattached.
        return inflate(inflater, null, false);
    }

    public static ItemConfirmedShiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the item root even when parent is
        // given. With attachToParent true, parent must be non-null because addView is called on
        // it.
        View root = inflater.inflate(R.layout.item_confirmed_shift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemConfirmedShiftBinding bind(View rootView) {
        int id;
        // Each lookup sets id first and breaks out on null, so the shared error path knows which
        // view failed.
        missingId: {
            id = R.id.button_cancel_shift;
            MaterialButton buttonCancelShift = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancelShift == null) {
                break missingId;
            }

            id = R.id.checkbox_shift_select;
            CheckBox checkboxShiftSelect = ViewBindings.findChildViewById(rootView, id);
            if (checkboxShiftSelect == null) {
                break missingId;
            }

            id = R.id.text_shifts_title;
            TextView textShiftsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textShiftsTitle == null) {
                break missingId;
            }

            id = R.id.text_start_point_value;
            TextView textStartPointValue = ViewBindings.findChildViewById(rootView, id);
            if (textStartPointValue == null) {
                break missingId;
            }

            // text_title is looked up after text_start_point_value, so if both are missing, only
            // text_start_point_value is reported.
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_interval;
            TextView textInterval = ViewBindings.findChildViewById(rootView, id);
            if (textInterval == null) {
                break missingId;
            }

            return new ItemConfirmedShiftBinding((LinearLayout) rootView, buttonCancelShift, checkboxShiftSelect, textShiftsTitle, textStartPointValue, textTitle, textInterval);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The id is turned into its full resource name before the throw. For a missing
        // text_interval, five lookups pass and the message names text_interval.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
