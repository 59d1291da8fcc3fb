/*
 * Wraps the camera layout: a ConstraintLayout root holding a CameraX PreviewView, a ProgressBar, a
 * FrameLayout, and four ImageViews for capture, camera switch, flash mode and shutter sound.
 * inflate builds the tree and, when asked, adds it to the parent. bind resolves all seven views in
 * a fixed order and either returns a binding holding each one or throws naming the first absent
 * id.
 */
package ru.renlero.flex.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_camera.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentCameraBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView buttonCameraSwitch;
    public final ImageView buttonCapture;
    public final FrameLayout contentRoot;
    public final ImageView imageButtonShutterSound;
    public final ImageView imageFlashMode;
    public final ProgressBar progressCapture;
    public final PreviewView viewPreview;

    /**
     * Takes the root plus seven views in field order. It checks nothing, so calling it directly
     * skips bind's guarantee that none is null.
     */
    public FragmentCameraBinding(ConstraintLayout rootView, ImageView buttonCameraSwitch, ImageView buttonCapture, FrameLayout contentRoot, ImageView imageButtonShutterSound, ImageView imageFlashMode, ProgressBar progressCapture, PreviewView viewPreview) {
        this.rootView = rootView;
        this.buttonCameraSwitch = buttonCameraSwitch;
        this.buttonCapture = buttonCapture;
        this.contentRoot = contentRoot;
        this.imageButtonShutterSound = imageButtonShutterSound;
        this.imageFlashMode = imageFlashMode;
        this.progressCapture = progressCapture;
        this.viewPreview = viewPreview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the inflated root comes back unattached
        // whatever attachToParent is.
        View root = inflater.inflate(R.layout.fragment_camera, parent, false);
        if (attachToParent) {
            // Adding after inflation keeps the return value as the layout root; parent must be
            // non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCameraBinding bind(View rootView) {
        int id;
        missingId: {
            // Each step stores id before the lookup, so the break leaves id on the view that
            // failed.
            id = R.id.button_camera_switch;
            ImageView buttonCameraSwitch = ViewBindings.findChildViewById(rootView, id);
            if (buttonCameraSwitch == null) {
                break missingId;
            }

            id = R.id.button_capture;
            ImageView buttonCapture = ViewBindings.findChildViewById(rootView, id);
            if (buttonCapture == null) {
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

            id = R.id.progress_capture;
            ProgressBar progressCapture = ViewBindings.findChildViewById(rootView, id);
            if (progressCapture == null) {
                break missingId;
            }

            // Checked last: if only view_preview is missing, the six views before it are found and
            // then discarded when the break is taken.
            id = R.id.view_preview;
            PreviewView viewPreview = ViewBindings.findChildViewById(rootView, id);
            if (viewPreview == null) {
                break missingId;
            }

            // Every view is found by now; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new FragmentCameraBinding((ConstraintLayout) rootView, buttonCameraSwitch, buttonCapture, contentRoot, imageButtonShutterSound, imageFlashMode, progressCapture, viewPreview);
        }
        // Example: with image_flash_mode absent, the message reads Missing required view with ID:
        // followed by a name of the form package:id/image_flash_mode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
