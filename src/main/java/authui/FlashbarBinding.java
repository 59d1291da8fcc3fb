/*
 * Binds a layout with an icon and two text views to typed fields. inflate builds the layout and
 * passes its root to bind, which finds each child by id and throws if one is absent. The fields
 * are final and set once in the constructor.
 */
package authui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_ozon_id_bradelin.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FlashbarBinding implements ViewBinding {
    private final View rootView;

    public final ImageView icon;
    public final TextView message;
    public final TextView title;

    public FlashbarBinding(View rootView, ImageView icon, TextView message, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.message = message;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from one and is not attached.
     */
    public static FlashbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FlashbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the root itself, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_ozon_id_bradelin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FlashbarBinding bind(View rootView) {
        // id keeps the last id looked up, so on failure it names the first missing view. For
        // example, a found icon with an absent message leaves id at R.id.fbMessage.
        int id;
        missingId: {
            id = R.id.fbIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.fbMessage;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.fbTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FlashbarBinding(rootView, icon, message, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
