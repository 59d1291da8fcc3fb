/*
 * Turns the view_profile_item layout into typed references to a notification badge image, a name
 * text and a notification count text. inflate builds the tree and passes its root to bind. bind
 * finds the three views below the root and returns the holder, or throws naming the first missing
 * id. The root is stored as a plain View, so no cast is applied to it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_profile_item.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ProfileItemBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatImageView imageNotificationBadge;
    public final AppCompatTextView textName;
    public final AppCompatTextView textNotificationCount;

    public ProfileItemBinding(View rootView, AppCompatImageView imageNotificationBadge, AppCompatTextView textName, AppCompatTextView textNotificationCount) {
        this.rootView = rootView;
        this.imageNotificationBadge = imageNotificationBadge;
        this.textName = textName;
        this.textNotificationCount = textNotificationCount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ProfileItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the return value the layout's root. When attachToParent is
        // true, the root is added to parent next, and parent then must not be null.
        View root = inflater.inflate(R.layout.view_profile_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileItemBinding bind(View rootView) {
        int id;
        missingId: {
            // id tracks the current lookup so the error path can name it.
            id = R.id.image_notification_badge;
            AppCompatImageView imageNotificationBadge = ViewBindings.findChildViewById(rootView, id);
            if (imageNotificationBadge == null) {
                break missingId;
            }

            id = R.id.text_name;
            AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_notification_count;
            AppCompatTextView textNotificationCount = ViewBindings.findChildViewById(rootView, id);
            if (textNotificationCount == null) {
                break missingId;
            }

            return new ProfileItemBinding(rootView, imageNotificationBadge, textName, textNotificationCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing text_notification_count yields a message ending with
        // :id/text_notification_count after the first two lookups pass.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
