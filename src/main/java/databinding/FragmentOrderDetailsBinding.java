/*
 * Gives typed access to the order details layout: an error-state view, a container, a progress
 * bar, two lists and two text fields. inflate creates the layout and passes its root to bind. bind
 * resolves seven required ids in order and builds the instance only when all are found; otherwise
 * it throws naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_order_details.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
    /**
     * Comes from bind's root after a cast to LinearLayout; getRoot returns it unchanged.
     */
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so whatever view type carries this id in the layout is accepted.
     */
    public final View orderDetailsErrorStateView;
    public final FrameLayout orderLayout;
    public final ProgressBar progressBarOrder;
    public final RecyclerView recyclerOrderInfo;
    public final RecyclerView recyclerOrderPrice;
    public final TextView textOrderDate;
    public final TextView textOrderPayout;

    public FragmentOrderDetailsBinding(LinearLayout rootView, View orderDetailsErrorStateView, FrameLayout orderLayout, ProgressBar progressBarOrder, RecyclerView recyclerOrderInfo, RecyclerView recyclerOrderPrice, TextView textOrderDate, TextView textOrderPayout) {
        this.rootView = rootView;
        this.orderDetailsErrorStateView = orderDetailsErrorStateView;
        this.orderLayout = orderLayout;
        this.progressBarOrder = progressBarOrder;
        this.recyclerOrderInfo = recyclerOrderInfo;
        this.recyclerOrderPrice = recyclerOrderPrice;
        this.textOrderDate = textOrderDate;
        this.textOrderPayout = textOrderPayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root is inflated detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout's root. parent must be
        // non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderDetailsBinding bind(View rootView) {
        int id;
        // The labeled block gives all seven lookups one exit; on a break, id still holds the id
        // just tried.
        missingId: {
            id = R.id.order_details_error_state_view;
            // This id is checked first, so if it and later views are all missing, only this id is
            // reported.
            View orderDetailsErrorStateView = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailsErrorStateView == null) {
                break missingId;
            }

            id = R.id.order_layout;
            FrameLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar_order;
            ProgressBar progressBarOrder = ViewBindings.findChildViewById(rootView, id);
            if (progressBarOrder == null) {
                break missingId;
            }

            id = R.id.recycler_order_info;
            RecyclerView recyclerOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOrderInfo == null) {
                break missingId;
            }

            id = R.id.recycler_order_price;
            RecyclerView recyclerOrderPrice = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOrderPrice == null) {
                break missingId;
            }

            id = R.id.text_order_date;
            TextView textOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (textOrderDate == null) {
                break missingId;
            }

            id = R.id.text_order_payout;
            TextView textOrderPayout = ViewBindings.findChildViewById(rootView, id);
            if (textOrderPayout == null) {
                break missingId;
            }

            return new FragmentOrderDetailsBinding((LinearLayout) rootView, orderDetailsErrorStateView, orderLayout, progressBarOrder, recyclerOrderInfo, recyclerOrderPrice, textOrderDate, textOrderPayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if text_order_date is missing, the five earlier lookups succeed and
        // text_order_payout is never tried, so the message names text_order_date.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
