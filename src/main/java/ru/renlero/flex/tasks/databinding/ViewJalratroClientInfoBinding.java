/*
 * Wraps the client info layout so its sync icon and three text views are reached as fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds the four views in a
 * fixed order and stops at the first miss. It then casts the root to LinearLayout, so a root of
 * another type throws ClassCastException.
 */
package ru.renlero.flex.tasks.databinding;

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
 * Binds layout/view_jalratro_client_info.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewJalratroClientInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageSyncIcon;
    public final TextView textAddress;
    public final TextView textJalratroName;
    public final TextView textTaskType;

    public ViewJalratroClientInfoBinding(LinearLayout rootView, ImageView imageSyncIcon, TextView textAddress, TextView textJalratroName, TextView textTaskType) {
        this.rootView = rootView;
        this.imageSyncIcon = imageSyncIcon;
        this.textAddress = textAddress;
        this.textJalratroName = textJalratroName;
        this.textTaskType = textTaskType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewJalratroClientInfoBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the layout attributes on the root get no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    public static ViewJalratroClientInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added below only on request; passing true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.view_jalratro_client_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewJalratroClientInfoBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming exactly the view that was
        // missing. With text_address absent, the throw names text_address even if later views are
        // also absent.
        missingId: {
            id = R.id.image_sync_icon;
            ImageView imageSyncIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageSyncIcon == null) {
                break missingId;
            }

            id = R.id.text_address;
            TextView textAddress = ViewBindings.findChildViewById(rootView, id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.text_jalratro_name;
            TextView textJalratroName = ViewBindings.findChildViewById(rootView, id);
            if (textJalratroName == null) {
                break missingId;
            }

            id = R.id.text_task_type;
            TextView textTaskType = ViewBindings.findChildViewById(rootView, id);
            if (textTaskType == null) {
                break missingId;
            }

            return new ViewJalratroClientInfoBinding((LinearLayout) rootView, imageSyncIcon, textAddress, textJalratroName, textTaskType);
        }
        // getResourceName turns the int id into its full package:id/entry name, so the message
        // shows which layout id is missing rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
