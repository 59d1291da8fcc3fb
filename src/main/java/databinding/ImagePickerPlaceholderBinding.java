package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/sheet_view.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ImagePickerPlaceholderBinding implements ViewBinding {
    private final View rootView;

    public final FrameLayout cardContainer;
    public final FrameLayout contentContainer;

    public ImagePickerPlaceholderBinding(View rootView, FrameLayout cardContainer, FrameLayout contentContainer) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.contentContainer = contentContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ImagePickerPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImagePickerPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImagePickerPlaceholderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cardContainer;
            FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            return new ImagePickerPlaceholderBinding(rootView, cardContainer, contentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
