/*
 * View binding for a bottom-sheet layout whose root must be a CoordinatorLayout. bind looks up
 * nine child views in a fixed order and stops at the first missing one, throwing with its resource
 * name. Both barriers, the constraint layout and the handlebar image are only checked for presence
 * and not kept. The binding exposes the header title, the three action images and the content
 * frame.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.renlero.flex.R;

public final class SheetLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout root;
    public final AppCompatImageView additionalActionImage;
    public final AppCompatImageView closeImage;
    public final AppCompatImageView headerActionImage;
    public final FrameLayout contentLayout;
    public final AppCompatTextView headerTitle;

    public SheetLayoutBinding(CoordinatorLayout root,
                               AppCompatImageView additionalActionImage,
                               AppCompatImageView closeImage,
                               AppCompatImageView headerActionImage,
                               FrameLayout contentLayout,
                               AppCompatTextView headerTitle) {
        this.root = root;
        this.additionalActionImage = additionalActionImage;
        this.closeImage = closeImage;
        this.headerActionImage = headerActionImage;
        this.contentLayout = contentLayout;
        this.headerTitle = headerTitle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * rootView must already be inflated; this method only searches it and creates no views.
     */
    public static SheetLayoutBinding bind(View rootView) {
        // id tracks the ID being checked, so after a failed lookup it still names that view.
        int id = R.id.barrier_actions;
        Barrier barrierActions = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (barrierActions != null) {
            id = R.id.barrier_header;
            Barrier barrierHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrierHeader != null) {
                id = R.id.constraint;
                ConstraintLayout constraint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (constraint != null) {
                    id = R.id.image_additional_action;
                    AppCompatImageView additionalActionImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (additionalActionImage != null) {
                        id = R.id.image_button_close;
                        AppCompatImageView closeImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (closeImage != null) {
                            id = R.id.image_handlebar;
                            AppCompatImageView imageHandlebar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (imageHandlebar != null) {
                                id = R.id.image_header_action;
                                AppCompatImageView headerActionImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (headerActionImage != null) {
                                    id = R.id.layout_content;
                                    FrameLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (contentLayout != null) {
                                        // The cast happens only after the content frame is found,
                                        // so a root that is not a CoordinatorLayout but has those
                                        // views fails here with ClassCastException rather than the
                                        // missing-view exception.
                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                        id = R.id.text_header_title;
                                        AppCompatTextView headerTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (headerTitle != null) {
                                            return new SheetLayoutBinding(
                                                    coordinatorLayout,
                                                    additionalActionImage,
                                                    closeImage,
                                                    headerActionImage,
                                                    contentLayout,
                                                    headerTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every lookup succeeds up to image_handlebar, which is absent, id is still
        // image_handlebar. The exception message is then "Missing required view with ID: "
        // followed by its full package:type/entry resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
