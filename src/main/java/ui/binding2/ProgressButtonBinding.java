/*
 * Pairs a button with a progress bar from a layout inflated directly into a caller's parent.
 * inflate attaches the layout there, and bind finds both views under the parent with the button
 * first, so a missing button is reported even when the progress bar is also absent.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;
import ru.renlero.flex.base.presentation.view.button.Button;

/**
 * Binds layout/progress_button.xml: one field a view, looked up by id; getRoot returns the layout's parent.
 */
public final class ProgressButtonBinding implements ViewBinding {
    private final View rootView;

    /**
     * The app's own Button class, so the view with id button must be of that type.
     */
    public final Button button;
    public final ProgressBar progressBar;

    public ProgressButtonBinding(View rootView, Button button, ProgressBar progressBar) {
        this.rootView = rootView;
        this.button = button;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ProgressButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Throws before inflating, because without a parent the layout's views would have nowhere
        // to go.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.progress_button, parent);
        return bind(parent);
    }

    public static ProgressButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ProgressButtonBinding(rootView, button, progressBar);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
