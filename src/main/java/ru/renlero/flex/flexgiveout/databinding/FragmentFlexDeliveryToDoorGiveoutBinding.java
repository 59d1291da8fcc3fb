/*
 * Gives typed access to the door-delivery giveout layout: the complete button, a photo
 * placeholder, the box list and the quantity text. The single inflate entry point inflates the
 * layout and passes its root to bind. bind can also take a tree inflated elsewhere. It looks up
 * the four required views in a fixed order and throws on the first one that is missing.
 */
package ru.renlero.flex.flexgiveout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;
import ru.renlero.flex.base.presentation.view.image.ImagePickerPlaceholder;

/**
 * Binds layout/fragment_flex_delivery_to_door_giveout.xml: one field a view, looked up by id; getRoot returns the
 * layout's root.
 */
public final class FragmentFlexDeliveryToDoorGiveoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonComplete;
    /**
     * This field is the custom ImagePickerPlaceholder class. bind casts the found view to it, so
     * an id on a view of another class throws ClassCastException there.
     */
    public final ImagePickerPlaceholder imagePlaceholderPhoto;
    public final RecyclerView recyclerBox;
    public final TextView textQuantityValue;

    public FragmentFlexDeliveryToDoorGiveoutBinding(LinearLayout rootView, MaterialButton buttonComplete, ImagePickerPlaceholder imagePlaceholderPhoto, RecyclerView recyclerBox, TextView textQuantityValue) {
        this.rootView = rootView;
        this.buttonComplete = buttonComplete;
        this.imagePlaceholderPhoto = imagePlaceholderPhoto;
        this.recyclerBox = recyclerBox;
        this.textQuantityValue = textQuantityValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate method, so callers always pass parent and attachToParent. A null
     * parent is accepted when attachToParent is false; the root then gets no LayoutParams from its
     * layout_ attributes.
     */
    public static FragmentFlexDeliveryToDoorGiveoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_flex_delivery_to_door_giveout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFlexDeliveryToDoorGiveoutBinding bind(View rootView) {
        int id;
        // id is updated before each lookup. If image_placeholder_photo is absent, the break leaves
        // id = R.id.image_placeholder_photo, and recycler_box and text_quantity_value are never
        // searched.
        missingId: {
            id = R.id.button_complete;
            MaterialButton buttonComplete = ViewBindings.findChildViewById(rootView, id);
            if (buttonComplete == null) {
                break missingId;
            }

            id = R.id.image_placeholder_photo;
            ImagePickerPlaceholder imagePlaceholderPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imagePlaceholderPhoto == null) {
                break missingId;
            }

            id = R.id.recycler_box;
            RecyclerView recyclerBox = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBox == null) {
                break missingId;
            }

            id = R.id.text_quantity_value;
            TextView textQuantityValue = ViewBindings.findChildViewById(rootView, id);
            if (textQuantityValue == null) {
                break missingId;
            }

            // Every lookup succeeded, so the cast of the root to LinearLayout is the last step
            // that can fail.
            return new FragmentFlexDeliveryToDoorGiveoutBinding((LinearLayout) rootView, buttonComplete, imagePlaceholderPhoto, recyclerBox, textQuantityValue);
        }
        // getResourceName turns the remembered id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
