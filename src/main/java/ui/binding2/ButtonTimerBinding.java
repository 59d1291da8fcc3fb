/*
 * View binding shared by two layouts: an image with a progress bar, and a button with a timer.
 * Which constructor runs fixes variant, and the three View-typed fields then hold different widget
 * types. Callers must check variant before casting them.
 */
package ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.base.presentation.view.button.Button;
import ru.renlero.flex.base.presentation.view.timer.TimerView;

public final class ButtonTimerBinding implements androidx.viewbinding.ViewBinding {
    // 0 for the image/progress layout, 1 for the button/timer layout
    public final int variant;

    public final ConstraintLayout root;
    public final View primaryView;
    public final View extraView;
    public final View secondaryView;

    /**
     * Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getLayout() {
        return this.root;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same root, so variant has no effect here.
        if (this.variant != 0) {
            return root;
        } else {
            return root;
        }
    }

    public ButtonTimerBinding(ConstraintLayout root,
                               AppCompatImageView primaryView,
                               ProgressBar extraView,
                               ConstraintLayout secondaryView) {
        this.variant = 0;
        this.root = root;
        this.primaryView = primaryView;
        this.extraView = extraView;
        this.secondaryView = secondaryView;
    }

    /**
     * In this variant primaryView is the TimerView and secondaryView the Button; extraView is
     * untyped.
     */
    public ButtonTimerBinding(ConstraintLayout root, Button secondaryView, TimerView primaryView, View extraView) {
        this.variant = 1;
        this.root = root;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.extraView = extraView;
    }
}
