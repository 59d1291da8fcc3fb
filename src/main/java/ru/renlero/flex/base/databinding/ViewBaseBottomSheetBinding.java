/*
 * Wraps the base bottom sheet layout: a ConstraintLayout root with a header title, two ImageViews
 * and a FrameLayout named layoutContent. inflate creates the tree, attaches it if asked, and
 * passes it to bind. bind resolves the four children in a fixed order before building the binding.
 */
package ru.renlero.flex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_base_bottom_sheet.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewBaseBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView headerTitle;
    public final ImageView imageAdditionalAction;
    public final ImageView imageButtonClose;
    public final FrameLayout layoutContent;

    public ViewBaseBottomSheetBinding(ConstraintLayout rootView, TextView headerTitle, ImageView imageAdditionalAction, ImageView imageButtonClose, FrameLayout layoutContent) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.imageAdditionalAction = imageAdditionalAction;
        this.imageButtonClose = imageButtonClose;
        this.layoutContent = layoutContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewBaseBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewBaseBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing true here would make inflate return parent instead of the inflated root. The
        // root is therefore added by hand, and bind still gets the layout's own root.
        View root = inflater.inflate(R.layout.view_base_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order: header_title, image_additional_action, image_button_close,
     * layout_content. Only the first missing view is reported, even if several are absent.
     */
    public static ViewBaseBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.image_additional_action;
            ImageView imageAdditionalAction = ViewBindings.findChildViewById(rootView, id);
            if (imageAdditionalAction == null) {
                break missingId;
            }

            id = R.id.image_button_close;
            ImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonClose == null) {
                break missingId;
            }

            id = R.id.layout_content;
            FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // All four views are non-null here; the cast needs the root to be a ConstraintLayout.
            return new ViewBaseBottomSheetBinding((ConstraintLayout) rootView, headerTitle, imageAdditionalAction, imageButtonClose, layoutContent);
        }
        // Example: if image_button_close is the first absent view, id still holds it from the last
        // assignment, so the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
