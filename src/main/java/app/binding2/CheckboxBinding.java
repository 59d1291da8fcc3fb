/*
 * Binds the checkbox row: inflate builds it detached or adds it to a parent, and bind finds the
 * checkbox and its title, throwing with the name of the first one absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_checkbox.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class CheckboxBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CheckBox checkbox;
    public final TextView title;

    public CheckboxBinding(LinearLayout rootView, CheckBox checkbox, TextView title) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CheckboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_checkbox, parent, false);
        // Added only on request, after inflation with attachToRoot false, so until then the parent
        // just lends layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckboxBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind needs a view whose top element is a
            // LinearLayout; any other view throws ClassCastException here.
            return new CheckboxBinding((LinearLayout) rootView, checkbox, title);
        }
        // Reached only after a break; id then holds checkbox or title, whichever lookup returned
        // null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
