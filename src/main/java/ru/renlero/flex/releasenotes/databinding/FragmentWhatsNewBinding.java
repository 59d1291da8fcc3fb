/*
 * Binds the what's-new screen. inflate builds the layout detached, adds it to a parent only when
 * asked, and passes the root to bind. bind finds the ok button and the release info text and keeps
 * them with the root.
 */
package ru.renlero.flex.releasenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_whats_new.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentWhatsNewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonOk;
    public final TextView textLastReleaseInfo;

    public FragmentWhatsNewBinding(LinearLayout rootView, MaterialButton buttonOk, TextView textLastReleaseInfo) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
        this.textLastReleaseInfo = textLastReleaseInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated without a parent, so no layout params from a parent are applied.
     */
    public static FragmentWhatsNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it.
     */
    public static FragmentWhatsNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_whats_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWhatsNewBinding bind(View rootView) {
        int id;
        // The lookups run ok button first, then the release text. id is set before each one, so
        // the exception names the first view that is absent.
        missingId: {
            id = R.id.button_ok;
            MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            id = R.id.text_last_release_info;
            TextView textLastReleaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (textLastReleaseInfo == null) {
                break missingId;
            }

            // The root is cast here, so a root other than a LinearLayout fails with
            // ClassCastException.
            return new FragmentWhatsNewBinding((LinearLayout) rootView, buttonOk, textLastReleaseInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
