package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;
import ru.renlero.flex.statistics.presentation.base.EmptyStateView;

/**
 * Binds layout/fragment_waiting.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class WaitingBinding implements ViewBinding {
    private final View rootView;

    public final EmptyStateView emptyStateView;
    public final ProgressBar loadingState;

    public WaitingBinding(View rootView, EmptyStateView emptyStateView, ProgressBar loadingState) {
        this.rootView = rootView;
        this.emptyStateView = emptyStateView;
        this.loadingState = loadingState;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static WaitingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WaitingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WaitingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.empty_state_view;
            EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = R.id.loading_state;
            ProgressBar loadingState = ViewBindings.findChildViewById(rootView, id);
            if (loadingState == null) {
                break missingId;
            }

            return new WaitingBinding(rootView, emptyStateView, loadingState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
