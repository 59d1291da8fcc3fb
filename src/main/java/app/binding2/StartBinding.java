/*
 * Binds the start screen's LinearLayout root with its error state, progress bar and settings
 * button. inflate creates the screen detached, optionally adds it to a parent, then bind finds the
 * three views by id; the first one missing aborts binding with an exception naming it, and a root
 * that is not a LinearLayout fails the cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegBadgedImageButton;
import ru.renlero.flex.selfreg.base.presentation.view.emptystate.SelfRegEmptyStateView;

/**
 * Binds layout/fragment_start.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class StartBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SelfRegEmptyStateView errorState;
    public final ProgressBar loadingState;
    public final SelfRegBadgedImageButton viewButtonSettings;

    public StartBinding(LinearLayout rootView, SelfRegEmptyStateView errorState, ProgressBar loadingState,
            SelfRegBadgedImageButton viewButtonSettings) {
        this.rootView = rootView;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.viewButtonSettings = viewButtonSettings;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StartBinding inflate(LayoutInflater inflater) {
        // Parentless shortcut: the result is detached and gets its layout params when it is added
        // elsewhere.
        return inflate(inflater, null, false);
    }

    public static StartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attaching stays under the control of the attachToParent
        // flag below.
        View root = inflater.inflate(R.layout.fragment_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StartBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds error_state, loading_state
        // or view_button_settings, whichever came back null first.
        missingId: {
            id = R.id.error_state;
            SelfRegEmptyStateView errorState = ViewBindings.findChildViewById(rootView, id);
            if (errorState == null) {
                break missingId;
            }

            id = R.id.loading_state;
            ProgressBar loadingState = ViewBindings.findChildViewById(rootView, id);
            if (loadingState == null) {
                break missingId;
            }

            id = R.id.view_button_settings;
            SelfRegBadgedImageButton viewButtonSettings = ViewBindings.findChildViewById(rootView, id);
            if (viewButtonSettings == null) {
                break missingId;
            }

            return new StartBinding((LinearLayout) rootView, errorState, loadingState, viewButtonSettings);
        }
        // The numeric id becomes its resource name, for example a name ending in id/loading_state
        // when the progress bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
