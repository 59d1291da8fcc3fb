/*
 * Wraps the legacy block-user layout, a ConstraintLayout root with a chat button and a warning
 * title and subtitle. Each inflate overload ends in bind, which fetches the three views by their
 * camelCase ids and stops at the first one not found.
 */
package ru.renlero.flex.blockuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_block_user_legacy.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentBlockUserLegacyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button chatButton;
    public final AppCompatTextView warningSubtitle;
    public final AppCompatTextView warningTitle;

    /**
     * The constructor does no checks; bind is what makes sure the views are non-null.
     */
    public FragmentBlockUserLegacyBinding(ConstraintLayout rootView, Button chatButton, AppCompatTextView warningSubtitle, AppCompatTextView warningTitle) {
        this.rootView = rootView;
        this.chatButton = chatButton;
        this.warningSubtitle = warningSubtitle;
        this.warningTitle = warningTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentBlockUserLegacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBlockUserLegacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate with attach set would return parent rather than the new root, so attaching is
        // done separately with addView.
        View root = inflater.inflate(R.layout.fragment_block_user_legacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBlockUserLegacyBinding bind(View rootView) {
        int id;
        missingId: {
            // The order is chatButton, warningSubtitle, warningTitle; if both warning views are
            // missing, only warningSubtitle is reported.
            id = R.id.chatButton;
            Button chatButton = ViewBindings.findChildViewById(rootView, id);
            if (chatButton == null) {
                break missingId;
            }

            id = R.id.warningSubtitle;
            AppCompatTextView warningSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (warningSubtitle == null) {
                break missingId;
            }

            id = R.id.warningTitle;
            AppCompatTextView warningTitle = ViewBindings.findChildViewById(rootView, id);
            if (warningTitle == null) {
                break missingId;
            }

            return new FragmentBlockUserLegacyBinding((ConstraintLayout) rootView, chatButton, warningSubtitle, warningTitle);
        }
        // Reached only through a break, with id equal to the missing view's id. getResourceName
        // turns it into a readable name such as package:id/warningTitle for the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
