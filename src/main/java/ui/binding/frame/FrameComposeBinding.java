/*
 * Pairs a FrameLayout with a ComposeView. getRoot returns the FrameLayout as the ViewBinding root,
 * and the ComposeView is exposed as a public field.
 */
package ui.binding.frame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FrameComposeBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final ComposeView composeView;

    public FrameComposeBinding(FrameLayout frameLayout, ComposeView composeView) {
        this.frameLayout = frameLayout;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.frameLayout;
    }
}
