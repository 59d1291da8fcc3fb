/*
 * Holds the views of a progress overlay: a container frame and two progress bars. inflate inflates
 * the layout detached, adds it to parent when asked, and hands the root to bind. bind looks up
 * container, image_progress_custom and progress in that order and throws, naming the first missing
 * id. Only after all three are found does it cast the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_progress.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewProgressBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Each field is set once by the constructor and is never null when the binding comes from
     * bind.
     */
    public final FrameLayout container;
    public final ProgressBar imageProgressCustom;
    public final ProgressBar progress;

    public ViewProgressBinding(LinearLayout rootView, FrameLayout container, ProgressBar imageProgressCustom, ProgressBar progress) {
        this.rootView = rootView;
        this.container = container;
        this.imageProgressCustom = imageProgressCustom;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lends layout parameters even when the view is not attached. An attachToParent of true
     * requires a non-null parent.
     */
    public static ViewProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewProgressBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookup stops at the first null: if container is absent, neither progress bar is
            // searched and the message names container.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.image_progress_custom;
            ProgressBar imageProgressCustom = ViewBindings.findChildViewById(rootView, id);
            if (imageProgressCustom == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // A root that is not a LinearLayout passes all three lookups and then fails here with
            // a ClassCastException.
            return new ViewProgressBinding((LinearLayout) rootView, container, imageProgressCustom, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
