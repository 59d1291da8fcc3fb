package ui.text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_statistic_date.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class DateItemBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatTextView dayName;
    public final AppCompatTextView dayNumber;

    public DateItemBinding(View rootView, AppCompatTextView dayName, AppCompatTextView dayNumber) {
        this.rootView = rootView;
        this.dayName = dayName;
        this.dayNumber = dayNumber;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DateItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DateItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_statistic_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DateItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.text_day_name;
            AppCompatTextView dayName = ViewBindings.findChildViewById(rootView, id);
            if (dayName == null) {
                break missingId;
            }

            id = R.id.text_day_number;
            AppCompatTextView dayNumber = ViewBindings.findChildViewById(rootView, id);
            if (dayNumber == null) {
                break missingId;
            }

            return new DateItemBinding(rootView, dayName, dayNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
