/*
 * Inflates or wraps the image picker placeholder layout; the binding holds only the root
 * LinearLayout.
 */
package app.imagepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/image_picker_placeholder.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ImagePickerPlaceholderBinding implements ViewBinding {
    private final LinearLayout rootView;


    public ImagePickerPlaceholderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImagePickerPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached so that its root view comes back alone; with
     * attachToParent it is then added to parent, which must not be null.
     */
    public static ImagePickerPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_picker_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast throws ClassCastException if the given view isn't a LinearLayout.
     */
    public static ImagePickerPlaceholderBinding bind(View rootView) {
        return new ImagePickerPlaceholderBinding((LinearLayout) rootView);
    }
}
