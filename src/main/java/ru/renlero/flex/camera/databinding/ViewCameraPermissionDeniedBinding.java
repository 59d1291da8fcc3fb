package ru.renlero.flex.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_camera_permission_denied.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewCameraPermissionDeniedBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button buttonAccessPermission;
    public final TextView textPermissionInfo;

    public ViewCameraPermissionDeniedBinding(LinearLayout rootView, Button buttonAccessPermission, TextView textPermissionInfo) {
        this.rootView = rootView;
        this.buttonAccessPermission = buttonAccessPermission;
        this.textPermissionInfo = textPermissionInfo;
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
            id = R.id.button_access_permission;
            Button buttonAccessPermission = ViewBindings.findChildViewById(rootView, id);
            if (buttonAccessPermission == null) {
                break missingId;
            }

            id = R.id.text_permission_info;
            TextView textPermissionInfo = ViewBindings.findChildViewById(rootView, id);
            if (textPermissionInfo == null) {
                break missingId;
            }

            return new ViewCameraPermissionDeniedBinding((LinearLayout) rootView, buttonAccessPermission, textPermissionInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
