/*
 * Holds the empty-state layout's button, image and two texts, each found once by id. inflate puts
 * the layout straight into the given parent and binds that parent, so getRoot returns the parent;
 * bind can also wrap any view that already holds the four ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/empty_state_view.xml: one field a view, looked up by id; getRoot returns the layout's parent.
 */
public final class EmptyStateViewBinding implements ViewBinding {
    private final View rootView;

    public final MaterialButton buttonUpdate;
    public final ImageView imageEmptyState;
    public final TextView textSubtitleEmptyState;
    public final TextView textTitleEmptyState;

    public EmptyStateViewBinding(View rootView, MaterialButton buttonUpdate, ImageView imageEmptyState, TextView textSubtitleEmptyState, TextView textTitleEmptyState) {
        this.rootView = rootView;
        this.buttonUpdate = buttonUpdate;
        this.imageEmptyState = imageEmptyState;
        this.textSubtitleEmptyState = textSubtitleEmptyState;
        this.textTitleEmptyState = textTitleEmptyState;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static EmptyStateViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is inflated directly into parent, so a parent is required; a null one is
        // rejected here before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Called without an attachToRoot flag and with a non-null root, LayoutInflater attaches
        // the inflated views to parent, so parent itself is what gets bound next.
        inflater.inflate(R.layout.empty_state_view, parent);
        return bind(parent);
    }

    public static EmptyStateViewBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, so when one comes back null the break leaves id holding
        // the missing view's id for the message below.
        missingId: {
            id = R.id.button_update;
            MaterialButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpdate == null) {
                break missingId;
            }

            id = R.id.image_empty_state;
            ImageView imageEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (imageEmptyState == null) {
                break missingId;
            }

            id = R.id.text_subtitle_empty_state;
            TextView textSubtitleEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitleEmptyState == null) {
                break missingId;
            }

            id = R.id.text_title_empty_state;
            TextView textTitleEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (textTitleEmptyState == null) {
                break missingId;
            }

            return new EmptyStateViewBinding(rootView, buttonUpdate, imageEmptyState, textSubtitleEmptyState, textTitleEmptyState);
        }
        // Reached only through a break; the message carries the id's resource name, such as one
        // ending in id/button_update when the button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
