/*
 * Holds the activation screen's views, handed in ready-made: unlike most bindings here it has no
 * inflate or bind, so whoever builds it must already have looked up every view. getRoot returns
 * the ConstraintLayout root with that type, so callers need no cast.
 */
package app.binding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import ru.renlero.flex.base.presentation.view.progress.ProgressView;
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegBadgedImageButton;
import ru.renlero.flex.selfreg.base.presentation.view.emptystate.SelfRegEmptyStateView;

/**
 * Binds layout/fragment_activation.xml as the activation screen looks its views up; getRoot returns the layout's
 * root.
 */
public final class ActivationScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SelfRegEmptyStateView emptyStateView;
    public final AppBarLayout includedAppbar;
    public final ConstraintLayout layoutToolbarContent;
    public final ProgressView loadingState;
    public final Toolbar selfregToolbar;
    public final AppCompatTextView transactionsTitle;
    public final SelfRegBadgedImageButton buttonSettings;

    /**
     * Each view is stored exactly as given, with no null check, so a view the caller failed to
     * find surfaces only when its field is used.
     */
    public ActivationScreenBinding(ConstraintLayout rootView, SelfRegEmptyStateView emptyStateView,
            AppBarLayout includedAppbar, ConstraintLayout layoutToolbarContent, ProgressView loadingState,
            Toolbar selfregToolbar, AppCompatTextView transactionsTitle, SelfRegBadgedImageButton buttonSettings,
            int bindingType) {
        this.rootView = rootView;
        this.emptyStateView = emptyStateView;
        this.includedAppbar = includedAppbar;
        this.layoutToolbarContent = layoutToolbarContent;
        this.loadingState = loadingState;
        this.selfregToolbar = selfregToolbar;
        this.transactionsTitle = transactionsTitle;
        this.buttonSettings = buttonSettings;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
