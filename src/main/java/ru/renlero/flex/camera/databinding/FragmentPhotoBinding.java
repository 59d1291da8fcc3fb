package ru.renlero.flex.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_photo.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentPhotoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageButtonCancel;
    public final ImageView imageButtonConfirm;
    public final ImageView imageButtonReshoot;
    public final ImageView imagePreview;

    public FragmentPhotoBinding(LinearLayout rootView, ImageView imageButtonCancel, ImageView imageButtonConfirm, ImageView imageButtonReshoot, ImageView imagePreview) {
        this.rootView = rootView;
        this.imageButtonCancel = imageButtonCancel;
        this.imageButtonConfirm = imageButtonConfirm;
        this.imageButtonReshoot = imageButtonReshoot;
        this.imagePreview = imagePreview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPhotoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_button_cancel;
            ImageView imageButtonCancel = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonCancel == null) {
                break missingId;
            }

            id = R.id.image_button_confirm;
            ImageView imageButtonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonConfirm == null) {
                break missingId;
            }

            id = R.id.image_button_reshoot;
            ImageView imageButtonReshoot = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonReshoot == null) {
                break missingId;
            }

            id = R.id.image_preview;
            ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) {
                break missingId;
            }

            return new FragmentPhotoBinding((LinearLayout) rootView, imageButtonCancel, imageButtonConfirm, imageButtonReshoot, imagePreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
