/*
 * Wraps one image picker placeholder and its ConstraintLayout root, both set in the constructor.
 * getRoot returns the root, and the picker is reachable either by its field or by the getter named
 * after its layout id.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.base.presentation.view.image.ImagePickerPlaceholder;

import androidx.viewbinding.ViewBinding;

public final class ImagePickerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImagePickerPlaceholder imagePicker;

    /** The picker under the name of its layout id in the reject photo item. */
    public ImagePickerPlaceholder getImageHolderPhoto() {
        return imagePicker;
    }

    public ImagePickerBinding(ConstraintLayout root, ImagePickerPlaceholder imagePicker) {
        this.root = root;
        this.imagePicker = imagePicker;
    }

    @Override
    public View getRoot() {


        return root;
    }
}
