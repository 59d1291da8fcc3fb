/*
 * View binding for the arrival time banner. inflate() creates the layout and hands its root to
 * bind(), which looks up six child views by id and builds the binding from them. Both paths end in
 * bind(), so a layout that lacks any of the six ids fails the same way whether it was inflated
 * here or elsewhere.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/view_arrival_time_info_banner.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ArrivalTimeBannerBinding implements ViewBinding {
    private final View rootView;

    public final MaterialButton buttonClose;
    public final ImageView imageTimeRange;
    public final TextView textMessage;
    public final TextView textSendRequest;
    public final TextView textStatus;
    public final View viewSeparator;

    public ArrivalTimeBannerBinding(View rootView, MaterialButton buttonClose, ImageView imageTimeRange, TextView textMessage, TextView textSendRequest, TextView textStatus, View viewSeparator) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.imageTimeRange = imageTimeRange;
        this.textMessage = textMessage;
        this.textSendRequest = textSendRequest;
        this.textStatus = textStatus;
        this.viewSeparator = viewSeparator;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ArrivalTimeBannerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes have no container to generate
        // layout params from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ArrivalTimeBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand afterwards, so a given
        // parent still supplies layout params. With attachToParent true, parent must not be null
        // or addView throws.
        View root = inflater.inflate(R.layout.view_arrival_time_info_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArrivalTimeBannerBinding bind(View rootView) {
        int id;
        // The labeled block runs the lookups in field order. The first null breaks out with id
        // still holding that view's id, so the error names the first missing view.
        missingId: {
            id = R.id.button_close;
            MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.image_time_range;
            ImageView imageTimeRange = ViewBindings.findChildViewById(rootView, id);
            if (imageTimeRange == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.text_send_request;
            TextView textSendRequest = ViewBindings.findChildViewById(rootView, id);
            if (textSendRequest == null) {
                break missingId;
            }

            id = R.id.text_status;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.view_separator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view, so every field of the binding is
            // non-null.
            return new ArrivalTimeBannerBinding(rootView, buttonClose, imageTimeRange, textMessage, textSendRequest, textStatus, viewSeparator);
        }
        // getResourceName turns the id into its package:type/entry name for the message. For
        // example, a missing text_status gives a name ending in id/text_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
