package app.binding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegProgressButton;

/**
 * Binds layout/view_selfreg_empty_state.xml (a merge into the empty state view): its button, image, message and
 * title; getRoot returns the view it was merged into.
 */
public final class ViewSelfregEmptyStateBinding implements ViewBinding {
    private final View rootView;

    public final SelfRegProgressButton button;
    public final AppCompatImageView image;
    public final AppCompatTextView message;
    public final AppCompatTextView title;

    public ViewSelfregEmptyStateBinding(View rootView, SelfRegProgressButton button, AppCompatImageView image,
            AppCompatTextView message, AppCompatTextView title) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.message = message;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
