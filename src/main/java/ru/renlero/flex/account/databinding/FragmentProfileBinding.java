/*
 * Binds the fragment_profile layout, which holds one ComposeView. inflate inflates it detached,
 * adds it to a parent if asked, then calls bind. bind finds the ComposeView by id and builds the
 * binding around the root cast to LinearLayout, or throws a NullPointerException naming the
 * missing id.
 */
package ru.renlero.flex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_profile.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentProfileBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The one required view; Compose content is hosted inside this view-based layout.
     */
    public final ComposeView profileComposeView;

    public FragmentProfileBinding(LinearLayout rootView, ComposeView profileComposeView) {
        this.rootView = rootView;
        this.profileComposeView = profileComposeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the parent only supplies layout params, and attaching is done
        // explicitly below.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block, with id left set for the error message after
        // it.
        missingId: {
            id = R.id.profile_compose_view;
            ComposeView profileComposeView = ViewBindings.findChildViewById(rootView, id);
            if (profileComposeView == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentProfileBinding((LinearLayout) rootView, profileComposeView);
        }
        // Reached only when the ComposeView is missing; its id is turned into a resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
