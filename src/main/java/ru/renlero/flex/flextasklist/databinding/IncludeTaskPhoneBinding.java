/*
 * Gives typed access to a phone label, the phone text and a copy image inside a LinearLayout. Only
 * bind is offered, so it works on a view that is already inflated.
 */
package ru.renlero.flex.flextasklist.databinding;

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
 * Binds layout/include_task_phone.xml (the client's phone on the task screen).
 */
public final class IncludeTaskPhoneBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textPhoneLabel;
    public final TextView textClientPhone;
    public final ImageView imageButtonCopy;

    public IncludeTaskPhoneBinding(LinearLayout rootView, TextView textPhoneLabel, TextView textClientPhone, ImageView imageButtonCopy) {
        this.rootView = rootView;
        this.textPhoneLabel = textPhoneLabel;
        this.textClientPhone = textClientPhone;
        this.imageButtonCopy = imageButtonCopy;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Searches the children of rootView in the order label, phone, copy image, and throws on the
     * first id that is missing.
     */
    public static IncludeTaskPhoneBinding bind(View rootView) {
        // Still holds the failed id after a break, for the exception message.
        int id;
        missingId: {
            id = R.id.text_phone_label;
            TextView textPhoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (textPhoneLabel == null) {
                break missingId;
            }
            id = R.id.text_client_phone;
            TextView textClientPhone = ViewBindings.findChildViewById(rootView, id);
            if (textClientPhone == null) {
                break missingId;
            }
            // Typed as ImageView even though its id says button; anything placed at this id must
            // be an ImageView or a subclass of it.
            id = R.id.image_button_copy;
            ImageView imageButtonCopy = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonCopy == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the bound view is not a LinearLayout.
            return new IncludeTaskPhoneBinding((LinearLayout) rootView, textPhoneLabel, textClientPhone, imageButtonCopy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than building a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
