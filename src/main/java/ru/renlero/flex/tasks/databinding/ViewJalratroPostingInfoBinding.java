/*
 * Binds a layout whose root is itself the only view, so the binding holds just the root. inflate
 * passes the inflated view to bind, which checks it for null and casts it to TextView.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.renlero.flex.R;

/**
 * Binds layout/view_jalratro_posting_info.xml, whose root is the posting's weight text.
 */
public final class ViewJalratroPostingInfoBinding implements ViewBinding {
    private final TextView rootView;

    public ViewJalratroPostingInfoBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ViewJalratroPostingInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_jalratro_posting_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewJalratroPostingInfoBinding bind(View rootView) {
        // With no child lookups, this explicit check is the only guard against a null root; a root
        // that is not a TextView fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewJalratroPostingInfoBinding((TextView) rootView);
    }
}
