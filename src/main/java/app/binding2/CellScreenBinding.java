/*
 * Holds typed references to the views of a screen laid out in a ConstraintLayout: a title, a
 * subtitle, a content area, an empty-state view and a progress view. getRoot returns the outer
 * layout. The constructor also takes the screen's buttons, cells and toolbar. No lookup happens
 * here, so whoever constructs the binding must already have found every view.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegButton;
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegProgressButton;
import ru.renlero.flex.selfreg.base.presentation.view.cell.CellView;
import ru.renlero.flex.selfreg.base.presentation.view.emptystate.SelfRegEmptyStateView;
import ru.renlero.flex.base.presentation.view.progress.ProgressView;

import androidx.viewbinding.ViewBinding;

public final class CellScreenBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final SelfRegEmptyStateView emptyStateView;
    public final ProgressView progressView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * No argument is checked for null. A null is stored as is and only shows up when a caller uses
     * that field.
     */
    public CellScreenBinding(
            ConstraintLayout rootView,
            SelfRegButton firstButton,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            SelfRegProgressButton progressButton,
            ConstraintLayout contentLayout,
            SelfRegEmptyStateView emptyStateView,
            CellView firstCell,
            ProgressView progressView,
            CellView secondCell,
            Toolbar toolbar,
            SelfRegButton secondButton
    ) {
        // rootLayout and contentLayout are separate fields, and getRoot returns rootLayout.
        this.rootLayout = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.emptyStateView = emptyStateView;
        this.progressView = progressView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
