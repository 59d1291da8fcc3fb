/*
 * Fills an existing container with the image-picker placeholder's children and returns typed
 * references to them. Unlike the other bindings here, inflate always attaches the layout into the
 * parent and then binds the parent itself. That is why the root is a plain View that is never
 * cast. bind throws on the first of its three ids that it cannot find below that root.
 */
package ru.renlero.flex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_image_picker_placeholder.xml: one field a view, looked up by id; getRoot returns the layout's parent.
 */
public final class ViewImagePickerPlaceholderBinding implements ViewBinding {
    /**
     * This holds the parent passed to inflate, or whatever view bind received, and is never cast
     * to a narrower type.
     */
    private final View rootView;

    public final ImageView imageHolder;
    public final ImageView imageIcon;
    public final ProgressBar progressBar;

    public ViewImagePickerPlaceholderBinding(View rootView, ImageView imageHolder, ImageView imageIcon, ProgressBar progressBar) {
        this.rootView = rootView;
        this.imageHolder = imageHolder;
        this.imageIcon = imageIcon;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required because the layout's views are added straight into it. A null parent
     * throws NullPointerException with the message "parent" before anything is inflated.
     */
    public static ViewImagePickerPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to a non-null parent. Its return
        // value is not used, because the lookups start from parent.
        inflater.inflate(R.layout.view_image_picker_placeholder, parent);
        // Searches the whole parent. If the parent already held views with these ids, the search
        // can return those earlier views instead of the newly added ones.
        return bind(parent);
    }

    public static ViewImagePickerPlaceholderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_holder;
            ImageView imageHolder = ViewBindings.findChildViewById(rootView, id);
            if (imageHolder == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // rootView is stored as given, so getRoot returns the container itself.
            return new ViewImagePickerPlaceholderBinding(rootView, imageHolder, imageIcon, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
