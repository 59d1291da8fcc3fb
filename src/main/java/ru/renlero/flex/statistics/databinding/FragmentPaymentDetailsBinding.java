/*
 * Gives typed access to the eight views of the payment details layout under a LinearLayout root.
 * inflate always goes through bind, which checks the ids one by one in field order and builds the
 * binding only when all eight are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package ru.renlero.flex.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;
import ru.renlero.flex.flextasklist.presentation.base.EmptyStateView;

/**
 * Binds layout/fragment_payment_details.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentPaymentDetailsBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot can return that type, and bind must be given a
     * LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Declared as Toolbar, so the view behind this id must be a Toolbar or a subclass of it.
     */
    public final Toolbar bonusEmptyStateView;
    public final EmptyStateView emptyStateView;
    /**
     * Plain View, so only View methods such as visibility are reachable through this field.
     */
    public final View errorStateView;
    public final FrameLayout layoutStatistic;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerDate;
    public final RecyclerView recyclerPayments;
    public final RecyclerView recyclerStatistic;

    public FragmentPaymentDetailsBinding(LinearLayout rootView, Toolbar bonusEmptyStateView, EmptyStateView emptyStateView, View errorStateView, FrameLayout layoutStatistic, ProgressBar progressBar, RecyclerView recyclerDate, RecyclerView recyclerPayments, RecyclerView recyclerStatistic) {
        this.rootView = rootView;
        this.bonusEmptyStateView = bonusEmptyStateView;
        this.emptyStateView = emptyStateView;
        this.errorStateView = errorStateView;
        this.layoutStatistic = layoutStatistic;
        this.progressBar = progressBar;
        this.recyclerDate = recyclerDate;
        this.recyclerPayments = recyclerPayments;
        this.recyclerStatistic = recyclerStatistic;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means the root's layout_ attributes are dropped and the caller must attach the
     * view itself.
     */
    public static FragmentPaymentDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only to build layout parameters; attaching is done by hand below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentDetailsBinding bind(View rootView) {
        // Updated before each lookup, so the error path can name the id that was being looked up.
        int id;
        missingId: {
            id = R.id.bonus_empty_state_view;
            // The generic result is cast to Toolbar on assignment, so a view of another type under
            // this id throws ClassCastException rather than breaking out.
            Toolbar bonusEmptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (bonusEmptyStateView == null) {
                break missingId;
            }

            id = R.id.empty_state_view;
            EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = R.id.error_state_view;
            View errorStateView = ViewBindings.findChildViewById(rootView, id);
            if (errorStateView == null) {
                break missingId;
            }

            id = R.id.layout_statistic;
            FrameLayout layoutStatistic = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatistic == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_date;
            RecyclerView recyclerDate = ViewBindings.findChildViewById(rootView, id);
            if (recyclerDate == null) {
                break missingId;
            }

            id = R.id.recycler_payments;
            RecyclerView recyclerPayments = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPayments == null) {
                break missingId;
            }

            id = R.id.recycler_statistic;
            RecyclerView recyclerStatistic = ViewBindings.findChildViewById(rootView, id);
            if (recyclerStatistic == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast fails if the layout root is
            // not a LinearLayout.
            return new FragmentPaymentDetailsBinding((LinearLayout) rootView, bonusEmptyStateView, emptyStateView, errorStateView, layoutStatistic, progressBar, recyclerDate, recyclerPayments, recyclerStatistic);
        }
        // id still holds the failed lookup's value here, for example R.id.layout_statistic if the
        // first three views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
