/*
 * Holds a root view together with its badge image and image button, all handed in by the caller;
 * nothing here inflates or looks up views, and getRoot returns the root as given.
 */
package ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binds layout/view_badged_image_button.xml, inflated into BadgedImageButton: its badge and button.
 */
public final class ClosedTaskAdapter implements androidx.viewbinding.ViewBinding {
    public final View root;
    public final AppCompatImageView badge;
    public final AppCompatImageButton button;

    public ClosedTaskAdapter(View root, AppCompatImageView badge, AppCompatImageButton button) {
        this.root = root;
        this.badge = badge;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
