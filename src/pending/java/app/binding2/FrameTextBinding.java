package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root and its message TextView; getRoot returns that FrameLayout.
 */
public final class FrameTextBinding implements ViewBinding {

    public final TextView messageView;
    public final FrameLayout rootLayout;

    public FrameTextBinding(FrameLayout rootView, TextView messageView) {
        this.rootLayout = rootView;
        this.messageView = messageView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
