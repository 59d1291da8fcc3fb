package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegButton;

/**
 * Binds layout/view_selfreg_progress_button.xml (a merge into the progress button's frame): the button and the
 * progress bar; getRoot returns the frame.
 */
public final class ScreenState implements ViewBinding {
    private final View rootView;

    public final SelfRegButton button;
    public final ProgressBar progressBar;

    public ScreenState(View rootView, SelfRegButton button, ProgressBar progressBar) {
        this.rootView = rootView;
        this.button = button;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
