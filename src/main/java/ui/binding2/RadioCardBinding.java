/*
 * View binding for the radio card layout, whose views are inflated directly into a caller-supplied
 * parent. The parent becomes the binding's root, and the icon, radio button and title are looked
 * up inside it after inflation.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.renlero.flex.R;

public final class RadioCardBinding implements androidx.viewbinding.ViewBinding {
    public final View root;
    public final AppCompatImageView imageIcon;
    public final MaterialRadioButton radioButton;
    public final AppCompatTextView textTitle;

    public RadioCardBinding(View root, AppCompatImageView image, MaterialRadioButton radioButton, AppCompatTextView textTitle) {
        this.root = root;
        this.imageIcon = image;
        this.radioButton = radioButton;
        this.textTitle = textTitle;
    }

    /** Inflates layout/view_radio_card.xml into parent, a ConstraintLayout, and binds its views. */
    public static RadioCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches the new views to a non-null parent, so they become
        // parent's children; the returned view is not needed.
        inflater.inflate(R.layout.view_radio_card, parent);
        // Lookups are not null-checked, so a missing view leaves a null field instead of throwing.
        return new RadioCardBinding(parent,
                ViewBindings.findChildViewById(parent, R.id.image_icon),
                ViewBindings.findChildViewById(parent, R.id.radio_button),
                ViewBindings.findChildViewById(parent, R.id.text_title));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
