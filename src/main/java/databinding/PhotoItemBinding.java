/*
 * Holds typed references to a delete button, an image picker placeholder and the root
 * ConstraintLayout of a photo item. Unlike the other bindings, it has no inflate or bind method.
 * Whoever creates it finds the views and passes them to the public constructor, which stores them
 * as given without checking.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.renlero.flex.base.presentation.view.image.ImagePickerPlaceholder;

/**
 * Binds layout/item_reason_photo.xml; PhotoAdapter looks the views up and builds it. The root also serves as layoutRoot.
 */
public final class PhotoItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView buttonDeletePhoto;
    public final ImagePickerPlaceholder imageHolderPhoto;
    public final ConstraintLayout layoutRoot;

    public PhotoItemBinding(ConstraintLayout rootView, AppCompatImageView buttonDeletePhoto, ImagePickerPlaceholder imageHolderPhoto, ConstraintLayout layoutRoot) {
        this.rootView = rootView;
        this.buttonDeletePhoto = buttonDeletePhoto;
        this.imageHolderPhoto = imageHolderPhoto;
        this.layoutRoot = layoutRoot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
