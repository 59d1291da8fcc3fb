/*
 * Wraps the inflated view_syda_tix_icon layout: a FrameLayout root, a TextView for the count and a
 * plain View for the new indicator. bind checks the two ids in turn and throws on the first one
 * missing, so a binding made by bind holds both views.
 */
package ru.renlero.flex.selfemployed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_syda_tix_icon.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewSydaTixIconBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Taken from id tax_notifications_count. The target is typed TextView, so the view under that
     * id must be a TextView or a subclass, or the assignment fails with ClassCastException.
     */
    public final TextView taxNotificationsCount;
    /**
     * Kept as a plain View; bind checks only that it exists.
     */
    public final View taxNotificationsNewIndicator;

    public ViewSydaTixIconBinding(FrameLayout rootView, TextView taxNotificationsCount, View taxNotificationsNewIndicator) {
        this.rootView = rootView;
        this.taxNotificationsCount = taxNotificationsCount;
        this.taxNotificationsNewIndicator = taxNotificationsNewIndicator;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewSydaTixIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewSydaTixIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_syda_tix_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each check throws on its own and resolves the resource name only when it throws, with no
     * labeled block. If the count view is missing, the indicator is never looked up.
     */
    public static ViewSydaTixIconBinding bind(View rootView) {
        TextView taxNotificationsCount = ViewBindings.findChildViewById(rootView, R.id.tax_notifications_count);
        if (taxNotificationsCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tax_notifications_count)));
        }
        View taxNotificationsNewIndicator = ViewBindings.findChildViewById(rootView, R.id.tax_notifications_new_indicator);
        if (taxNotificationsNewIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tax_notifications_new_indicator)));
        }
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new ViewSydaTixIconBinding((FrameLayout) rootView, taxNotificationsCount, taxNotificationsNewIndicator);
    }
}
