package ru.renlero.flex.commonfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_photo_preview.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentPhotoPreviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonDeletePhoto;
    public final MaterialButton buttonRecreatePhoto;
    public final FrameLayout groupEditPanel;
    public final ImageView imageButtonClose;
    public final ImageView viewScaledPreview;

    public FragmentPhotoPreviewBinding(LinearLayout rootView, MaterialButton buttonDeletePhoto, MaterialButton buttonRecreatePhoto, FrameLayout groupEditPanel, ImageView imageButtonClose, ImageView viewScaledPreview) {
        this.rootView = rootView;
        this.buttonDeletePhoto = buttonDeletePhoto;
        this.buttonRecreatePhoto = buttonRecreatePhoto;
        this.groupEditPanel = groupEditPanel;
        this.imageButtonClose = imageButtonClose;
        this.viewScaledPreview = viewScaledPreview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPhotoPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPhotoPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPhotoPreviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_delete_photo;
            MaterialButton buttonDeletePhoto = ViewBindings.findChildViewById(rootView, id);
            if (buttonDeletePhoto == null) {
                break missingId;
            }

            id = R.id.button_recreate_photo;
            MaterialButton buttonRecreatePhoto = ViewBindings.findChildViewById(rootView, id);
            if (buttonRecreatePhoto == null) {
                break missingId;
            }

            id = R.id.group_edit_panel;
            FrameLayout groupEditPanel = ViewBindings.findChildViewById(rootView, id);
            if (groupEditPanel == null) {
                break missingId;
            }

            id = R.id.image_button_close;
            ImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonClose == null) {
                break missingId;
            }

            id = R.id.view_scaled_preview;
            ImageView viewScaledPreview = ViewBindings.findChildViewById(rootView, id);
            if (viewScaledPreview == null) {
                break missingId;
            }

            return new FragmentPhotoPreviewBinding((LinearLayout) rootView, buttonDeletePhoto, buttonRecreatePhoto, groupEditPanel, imageButtonClose, viewScaledPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
