package ru.renlero.flex.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_camera_permission_denied.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewCameraPermissionDeniedBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SwitchCompat buttonCameraSwitch;
    public final FrameLayout contentRoot;
    public final ImageView imageButtonShutterSound;
    public final ImageView imageFlashMode;
    public final ImageView viewPreview;
    public final View viewTreeObserver;

    public ViewCameraPermissionDeniedBinding(LinearLayout rootView, SwitchCompat buttonCameraSwitch, FrameLayout contentRoot, ImageView imageButtonShutterSound, ImageView imageFlashMode, ImageView viewPreview, View viewTreeObserver) {
        this.rootView = rootView;
        this.buttonCameraSwitch = buttonCameraSwitch;
        this.contentRoot = contentRoot;
        this.imageButtonShutterSound = imageButtonShutterSound;
        this.imageFlashMode = imageFlashMode;
        this.viewPreview = viewPreview;
        this.viewTreeObserver = viewTreeObserver;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewCameraPermissionDeniedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCameraPermissionDeniedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_camera_permission_denied, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCameraPermissionDeniedBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_camera_switch;
            SwitchCompat buttonCameraSwitch = ViewBindings.findChildViewById(rootView, id);
            if (buttonCameraSwitch == null) {
                break missingId;
            }

            id = R.id.content_root;
            FrameLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentRoot == null) {
                break missingId;
            }

            id = R.id.image_button_shutter_sound;
            ImageView imageButtonShutterSound = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonShutterSound == null) {
                break missingId;
            }

            id = R.id.image_flash_mode;
            ImageView imageFlashMode = ViewBindings.findChildViewById(rootView, id);
            if (imageFlashMode == null) {
                break missingId;
            }

            id = R.id.view_preview;
            ImageView viewPreview = ViewBindings.findChildViewById(rootView, id);
            if (viewPreview == null) {
                break missingId;
            }

            id = R.id.view_tree_observer;
            View viewTreeObserver = ViewBindings.findChildViewById(rootView, id);
            if (viewTreeObserver == null) {
                break missingId;
            }

            return new ViewCameraPermissionDeniedBinding((LinearLayout) rootView, buttonCameraSwitch, contentRoot, imageButtonShutterSound, imageFlashMode, viewPreview, viewTreeObserver);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
