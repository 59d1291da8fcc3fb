/*
 * Holds the single text view of a circular timer layout, plus an int that bind always sets to 0.
 * inflate builds the layout detached, adds it to parent when asked, and passes the root to bind.
 * bind throws, naming text_timer_value, if that view is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_circular_timer.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewCircularTimerBinding implements ViewBinding {
    private final View rootView;

    public final TextView textTimerValue;
    /**
     * Set only by the constructor. bind passes 0, while a caller using the constructor directly
     * may pass any value.
     */
    public final int bindingType;

    public ViewCircularTimerBinding(View rootView, TextView textTimerValue, int bindingType) {
        this.rootView = rootView;
        this.textTimerValue = textTimerValue;
        this.bindingType = bindingType;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewCircularTimerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * An attachToParent of true with a null parent fails at addView. Otherwise parent only lends
     * layout parameters to the detached root.
     */
    public static ViewCircularTimerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_circular_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCircularTimerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.text_timer_value;
            TextView textTimerValue = ViewBindings.findChildViewById(rootView, id);
            if (textTimerValue == null) {
                break missingId;
            }

            return new ViewCircularTimerBinding(rootView, textTimerValue, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
