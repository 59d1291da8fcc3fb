/*
 * Wraps the block-user layout, a LinearLayout root holding a ComposeView that hosts Compose
 * content. bind checks that this single child exists before the binding is built.
 */
package ru.renlero.flex.blockuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_block_user.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentBlockUserBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ComposeView blockUserComposeView;

    public FragmentBlockUserBinding(LinearLayout rootView, ComposeView blockUserComposeView) {
        this.rootView = rootView;
        this.blockUserComposeView = blockUserComposeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBlockUserBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from one and is left detached.
        return inflate(inflater, null, false);
    }

    public static FragmentBlockUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_block_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBlockUserBinding bind(View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so any NullPointerException from bind names
            // block_user_compose_view.
            id = R.id.block_user_compose_view;
            ComposeView blockUserComposeView = ViewBindings.findChildViewById(rootView, id);
            if (blockUserComposeView == null) {
                break missingId;
            }

            // The root is cast without a check; a layout whose root is another type throws
            // ClassCastException here.
            return new FragmentBlockUserBinding((LinearLayout) rootView, blockUserComposeView);
        }
        // The label and this local share the name missingId; Java keeps labels and variables
        // apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
