/*
 * Pairs a FrameLayout root with a ProgressBar child. getRoot returns the FrameLayout, and the
 * ProgressBar is reached through its public field.
 */
package authui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class FrameProgressBinding implements ViewBinding {
    public final FrameLayout root;
    public final ProgressBar progressBar;

    public FrameProgressBinding(FrameLayout frameLayout, ProgressBar progressBar) {
        this.root = frameLayout;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
