/*
 * Binds the empty-state layout's button, image and two texts. inflate builds the layout and hands
 * its root to bind, which looks up the four children in order and throws, naming the first one
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_empty_state.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class EmptyStateBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind accepts any root type without a cast.
     */
    private final View rootView;

    public final Button buttonUpdate;
    public final AppCompatImageView imageEmptyState;
    /**
     * Bound from the id text_subtitle_empty_state, whose name differs from this field's.
     */
    public final AppCompatTextView textSubtitle;
    public final AppCompatTextView textTitleEmptyState;

    public EmptyStateBinding(View rootView, Button buttonUpdate, AppCompatImageView imageEmptyState, AppCompatTextView textSubtitle, AppCompatTextView textTitleEmptyState) {
        this.rootView = rootView;
        this.buttonUpdate = buttonUpdate;
        this.imageEmptyState = imageEmptyState;
        this.textSubtitle = textSubtitle;
        this.textTitleEmptyState = textTitleEmptyState;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root takes no layout params from one and stays unattached.
     */
    public static EmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the layout's own root is returned. A null parent with
     * attachToParent true throws at addView.
     */
    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyStateBinding bind(View rootView) {
        int id;
        // Lookups run in field order. After the first null no more ids are set, so the error
        // message resolves the id of that view.
        missingId: {
            id = R.id.button_update;
            Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpdate == null) {
                break missingId;
            }

            id = R.id.image_empty_state;
            AppCompatImageView imageEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (imageEmptyState == null) {
                break missingId;
            }

            id = R.id.text_subtitle_empty_state;
            AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.text_title_empty_state;
            AppCompatTextView textTitleEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (textTitleEmptyState == null) {
                break missingId;
            }

            return new EmptyStateBinding(rootView, buttonUpdate, imageEmptyState, textSubtitle, textTitleEmptyState);
        }
        // Reached only through a break, with id still holding the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
