package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.base.presentation.view.image.ImagePickerPlaceholder;

import s5.a_2;

/**
 * ConstraintLayout root holding one ImagePickerPlaceholder; getRoot() returns the layout, not the
 * picker.
 */
public final class ImagePickerBinding implements a_2 {

    public final ConstraintLayout root;

    public final ImagePickerPlaceholder imagePicker;

    public ImagePickerBinding(ConstraintLayout root, ImagePickerPlaceholder imagePicker) {
        this.root = root;
        this.imagePicker = imagePicker;
    }

    @Override
    public View getRoot() {


        return root;
    }
}
