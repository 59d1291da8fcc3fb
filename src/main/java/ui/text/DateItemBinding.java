package ui.text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_statistic_date.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class DateItemBinding implements ViewBinding {
    private final View rootView;


    public DateItemBinding(View rootView) {
        this.rootView = rootView;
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
        return new DateItemBinding(rootView);
    }
}
