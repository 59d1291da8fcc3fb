package ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * getRoot returns whatever View was passed as root. Its concrete type is not fixed by this class.
 */
public final class RadioCardBinding implements androidx.viewbinding.ViewBinding {
    public final View root;
    public final MaterialRadioButton radioButton;

    public RadioCardBinding(View root, AppCompatImageView image, MaterialRadioButton radioButton, AppCompatTextView textTitle) {
        this.root = root;
        this.radioButton = radioButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
