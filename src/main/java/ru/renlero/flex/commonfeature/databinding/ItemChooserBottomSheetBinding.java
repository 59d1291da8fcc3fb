package ru.renlero.flex.commonfeature.databinding;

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
 * Binds layout/item_chooser_bottom_sheet.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemChooserBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imagePickerIcon;
    public final TextView textPickerTitle;

    public ItemChooserBottomSheetBinding(LinearLayout rootView, ImageView imagePickerIcon, TextView textPickerTitle) {
        this.rootView = rootView;
        this.imagePickerIcon = imagePickerIcon;
        this.textPickerTitle = textPickerTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemChooserBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChooserBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chooser_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChooserBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_picker_icon;
            ImageView imagePickerIcon = ViewBindings.findChildViewById(rootView, id);
            if (imagePickerIcon == null) {
                break missingId;
            }

            id = R.id.text_picker_title;
            TextView textPickerTitle = ViewBindings.findChildViewById(rootView, id);
            if (textPickerTitle == null) {
                break missingId;
            }

            return new ItemChooserBottomSheetBinding((LinearLayout) rootView, imagePickerIcon, textPickerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
