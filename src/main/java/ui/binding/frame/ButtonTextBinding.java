/*
 * Groups a ConstraintLayout root with a Button and title and subtitle text views, all passed in by
 * the caller. getRoot returns that root as the ViewBinding root.
 */
package ui.binding.frame;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.renlero.flex.base.presentation.view.button.Button;

public final class ButtonTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    public ButtonTextBinding(ConstraintLayout root, Button button, AppCompatTextView subtitleView, AppCompatTextView titleView) {
        this.root = root;
        this.button = button;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
