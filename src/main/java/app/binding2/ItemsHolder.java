package app.binding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/view_badged_image_button.xml (a merge into the badged button's frame): the badge and the action
 * button; getRoot returns the frame.
 */
public final class ItemsHolder implements ViewBinding {
    private final View rootView;

    public final AppCompatImageView imageBadge;
    public final AppCompatImageButton imageButtonAction;

    public ItemsHolder(View rootView, AppCompatImageView imageBadge, AppCompatImageButton imageButtonAction) {
        this.rootView = rootView;
        this.imageBadge = imageBadge;
        this.imageButtonAction = imageButtonAction;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
