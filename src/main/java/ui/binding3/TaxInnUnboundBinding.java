/*
 * Gives typed access to a terms button, an approving frame, a connect view, a progress bar and an
 * open-app text, all under a LinearLayout root. The inflate overloads create the root, optionally
 * add it to a parent, and pass it to bind. bind looks the five views up in field order and stops
 * at the first one absent, throwing with that view's resource name. Otherwise it casts the root
 * and builds the binding.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/view_tax_inn_unbound.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class TaxInnUnboundBinding implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot typed as LinearLayout.
     */
    private final LinearLayout rootView;

    public final MaterialButton termOfConditionButton;
    public final FrameLayout unboundApprovingLayout;
    /**
     * A plain View, so the lookup only requires that a view with this id exists.
     */
    public final View unboundConnect;
    /**
     * Typed ProgressBar, so the view with id unbound_loading_layout must be a ProgressBar.
     */
    public final ProgressBar unboundLoadingLayout;
    public final TextView unboundOpenTaxApp;

    public TaxInnUnboundBinding(LinearLayout rootView, MaterialButton termOfConditionButton, FrameLayout unboundApprovingLayout, View unboundConnect, ProgressBar unboundLoadingLayout, TextView unboundOpenTaxApp) {
        this.rootView = rootView;
        this.termOfConditionButton = termOfConditionButton;
        this.unboundApprovingLayout = unboundApprovingLayout;
        this.unboundConnect = unboundConnect;
        this.unboundLoadingLayout = unboundLoadingLayout;
        this.unboundOpenTaxApp = unboundOpenTaxApp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attachment.
     */
    public static TaxInnUnboundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TaxInnUnboundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tax_inn_unbound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaxInnUnboundBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookups run in field order. For example, if term_of_condition_button and
            // unbound_approving_layout exist but unbound_connect does not, id holds
            // R.id.unbound_connect when the block ends and the two later views are not searched.
            id = R.id.term_of_condition_button;
            MaterialButton termOfConditionButton = ViewBindings.findChildViewById(rootView, id);
            if (termOfConditionButton == null) {
                break missingId;
            }

            id = R.id.unbound_approving_layout;
            FrameLayout unboundApprovingLayout = ViewBindings.findChildViewById(rootView, id);
            if (unboundApprovingLayout == null) {
                break missingId;
            }

            id = R.id.unbound_connect;
            View unboundConnect = ViewBindings.findChildViewById(rootView, id);
            if (unboundConnect == null) {
                break missingId;
            }

            id = R.id.unbound_loading_layout;
            ProgressBar unboundLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (unboundLoadingLayout == null) {
                break missingId;
            }

            id = R.id.unbound_open_tax_app;
            TextView unboundOpenTaxApp = ViewBindings.findChildViewById(rootView, id);
            if (unboundOpenTaxApp == null) {
                break missingId;
            }

            return new TaxInnUnboundBinding((LinearLayout) rootView, termOfConditionButton, unboundApprovingLayout, unboundConnect, unboundLoadingLayout, unboundOpenTaxApp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
