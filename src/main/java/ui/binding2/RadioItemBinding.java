/*
 * View binding for the radio list item layout. inflate creates the layout detached from its
 * parent, then looks up each required child in a fixed order. On the first missing child it throws
 * with that view's resource name; only when all five are present is the binding built, with the
 * root doubling as container.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.renlero.flex.R;

public final class RadioItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final MaterialRadioButton radioButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final View divider;
    public final ConstraintLayout container;

    public RadioItemBinding(ConstraintLayout root,
                             MaterialRadioButton radioButton,
                             AppCompatTextView titleText,
                             AppCompatTextView subtitleText,
                             View divider,
                             ConstraintLayout container) {
        this.root = root;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static RadioItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With false, parent only supplies layout params; the caller must add root to a parent
        // itself.
        boolean attachToParent = false;
        View root = inflater.inflate(R.layout.base_item_with_radio, parent,
                attachToParent);
        // id always holds the last ID looked up, so on failure it names the view that was missing.
        int id = R.id.base_item_with_radio_button;
        MaterialRadioButton radioButton = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (radioButton != null) {
            id = R.id.base_item_with_radio_description;
            AppCompatTextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (subtitleText != null) {
                id = R.id.base_item_with_radio_image;
                // The image view is required to exist, yet it is not stored in the binding.
                AppCompatImageView iconView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (iconView != null) {
                    id = R.id.base_item_with_radio_text;
                    AppCompatTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (titleText != null) {
                        id = R.id.divider;
                        View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (divider != null) {
                            // container and root are the same object.
                            ConstraintLayout container = (ConstraintLayout) root;
                            return new RadioItemBinding(
                                    (ConstraintLayout) root,
                                    radioButton,
                                    subtitleText,
                                    titleText,
                                    divider,
                                    container);
                        }
                    }
                }
            }
        }
        // Example: radio button found but description missing leaves id at
        // base_item_with_radio_description, so the message names that ID.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
