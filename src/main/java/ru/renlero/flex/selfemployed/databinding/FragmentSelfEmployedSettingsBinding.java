/*
 * Binds the self-employed settings screen's unbind action text and its progress bar, found under
 * the root that inflate creates or that a caller passes to bind. inflate keeps the view detached
 * unless attachToParent is true, then binds its root. bind stops at the first id it cannot find
 * and throws, so neither field is null in a binding it returns.
 */
package ru.renlero.flex.selfemployed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_self_employed_settings.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentSelfEmployedSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView selfEmployedSettingsUnbindAction;
    public final ProgressBar selfEmployedSettingsUnbindActionProgress;

    public FragmentSelfEmployedSettingsBinding(LinearLayout rootView, TextView selfEmployedSettingsUnbindAction, ProgressBar selfEmployedSettingsUnbindActionProgress) {
        this.rootView = rootView;
        this.selfEmployedSettingsUnbindAction = selfEmployedSettingsUnbindAction;
        this.selfEmployedSettingsUnbindActionProgress = selfEmployedSettingsUnbindActionProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root gets no parent layout params and stays unattached.
     */
    public static FragmentSelfEmployedSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelfEmployedSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards makes root the layout's own root, which bind
        // needs. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_self_employed_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelfEmployedSettingsBinding bind(View rootView) {
        int id;
        // If the text is found but the progress bar is missing, id has already moved to the
        // progress bar's id before the break, so the message names that one.
        missingId: {
            id = R.id.self_employed_settings_unbind_action;
            TextView selfEmployedSettingsUnbindAction = ViewBindings.findChildViewById(rootView, id);
            if (selfEmployedSettingsUnbindAction == null) {
                break missingId;
            }

            id = R.id.self_employed_settings_unbind_action_progress;
            ProgressBar selfEmployedSettingsUnbindActionProgress = ViewBindings.findChildViewById(rootView, id);
            if (selfEmployedSettingsUnbindActionProgress == null) {
                break missingId;
            }

            // This cast requires the layout's root to be a LinearLayout.
            return new FragmentSelfEmployedSettingsBinding((LinearLayout) rootView, selfEmployedSettingsUnbindAction, selfEmployedSettingsUnbindActionProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
