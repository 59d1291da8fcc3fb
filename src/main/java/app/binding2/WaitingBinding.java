/*
 * Wraps fragment_waiting as a view binding over a ConstraintLayout root with an empty-state view,
 * a progress view and a settings button. inflate builds the layout, adds it to a parent only when
 * asked, and passes the root to bind. bind looks the three children up by id in a fixed order and
 * throws on the first one absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegBadgedImageButton;
import ru.renlero.flex.selfreg.base.presentation.view.emptystate.SelfRegEmptyStateView;
import ru.renlero.flex.base.presentation.view.progress.ProgressView;

/**
 * Binds layout/fragment_waiting.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class WaitingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SelfRegEmptyStateView emptyStateView;
    public final ProgressView loadingState;
    public final SelfRegBadgedImageButton buttonSettings;

    public WaitingBinding(ConstraintLayout rootView, SelfRegEmptyStateView emptyStateView, ProgressView loadingState, SelfRegBadgedImageButton buttonSettings) {
        this.rootView = rootView;
        this.emptyStateView = emptyStateView;
        this.loadingState = loadingState;
        this.buttonSettings = buttonSettings;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WaitingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against the parent but unattached gives the root the parent's layout params
     * without adding it twice; attachToParent true with a null parent throws.
     */
    public static WaitingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WaitingBinding bind(View rootView) {
        // id always holds the id being looked up, so after a break it names the first missing
        // view. If loading_state is absent, the message names loading_state and the settings
        // button is never searched for.
        int id;
        // Each break leaves this block and skips the return, falling through to the throw below.
        missingId: {
            id = R.id.empty_state_view;
            SelfRegEmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = R.id.loading_state;
            ProgressView loadingState = ViewBindings.findChildViewById(rootView, id);
            if (loadingState == null) {
                break missingId;
            }

            id = R.id.view_button_settings;
            SelfRegBadgedImageButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
            if (buttonSettings == null) {
                break missingId;
            }

            return new WaitingBinding((ConstraintLayout) rootView, emptyStateView, loadingState, buttonSettings);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
