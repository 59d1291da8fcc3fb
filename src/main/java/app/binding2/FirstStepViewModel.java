/*
 * Holds the bottom sheet's root, close button and header title as passed in; it does no lookup of
 * its own, and getRoot returns the same CoordinatorLayout as the root field, typed only as View.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Built by ui.bottomsheet.BaseBottomSheetFragment for layout/view_base_selfreg_bottom_sheet.xml;
 * exposes its root, close button and header title.
 */
public final class FirstStepViewModel implements ViewBinding {

    public final CoordinatorLayout root;
    public final AppCompatImageView imageButtonClose;
    public final AppCompatTextView textHeaderTitle;

    /**
     * No null checks: the fields hold exactly what the caller passed.
     */
    public FirstStepViewModel(CoordinatorLayout root, AppCompatImageView imageButtonClose, AppCompatTextView textHeaderTitle) {
        this.root = root;
        this.imageButtonClose = imageButtonClose;
        this.textHeaderTitle = textHeaderTitle;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
