/*
 * Binds the view_delivery_to_calta_dex layout's icon image, progress bar and state text under a
 * LinearLayout root. bind searches the three ids in order, casting each to its field type, and
 * throws NullPointerException naming the first one absent. Both inflate overloads end in bind.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_delivery_to_calta_dex.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewDeliveryToCaltaDexBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageIcon;
    /**
     * A ProgressBar field; bind throws ClassCastException if the view under R.id.progress is of
     * another class.
     */
    public final ProgressBar progress;
    public final TextView textState;

    /**
     * Public but unchecked: only bind guarantees that all three fields are non-null.
     */
    public ViewDeliveryToCaltaDexBinding(LinearLayout rootView, ImageView imageIcon, ProgressBar progress, TextView textState) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.progress = progress;
        this.textState = textState;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewDeliveryToCaltaDexBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    public static ViewDeliveryToCaltaDexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root. attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_delivery_to_calta_dex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewDeliveryToCaltaDexBinding bind(View rootView) {
        int id;
        missingId: {
            // These short ids are searched only among rootView's descendants, so views with the
            // same ids in other view trees do not interfere.
            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.text_state;
            TextView textState = ViewBindings.findChildViewById(rootView, id);
            if (textState == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast requires a LinearLayout root.
            return new ViewDeliveryToCaltaDexBinding((LinearLayout) rootView, imageIcon, progress, textState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name of the id that failed, for example one
        // ending in id/text_state when only the state text is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
