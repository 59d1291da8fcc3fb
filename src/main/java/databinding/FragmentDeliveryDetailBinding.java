/*
 * Gives typed access to the views of the delivery detail layout. Callers either inflate the
 * layout, which hands the new root to bind, or pass an existing root to bind directly. bind looks
 * up five required ids in a fixed order and builds the instance, or throws naming the first id it
 * cannot find. The rejected-quantity section is wrapped in its own nested binding, built from the
 * child root found under its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import ru.renlero.flex.R;
import ru.renlero.flex.tasks.databinding.ViewGiveoutRejectedQuantityBinding;
import ru.renlero.flex.tasks.presentation.view.TaskDetailQuantityView;

/**
 * Binds layout/fragment_delivery_detail.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentDeliveryDetailBinding implements ViewBinding {
    /**
     * bind casts the root it is given to LinearLayout, so a root of any other type fails with
     * ClassCastException before this field is set.
     */
    private final LinearLayout rootView;

    public final RecyclerView deliveryDetailContentList;
    public final TaskDetailQuantityView fragmentDeliveryDetailQuantityView;
    public final Chip itemFilterItems;
    public final Chip itemFilterOrders;
    public final ViewGiveoutRejectedQuantityBinding viewGiveoutRejectedQuantity;

    public FragmentDeliveryDetailBinding(LinearLayout rootView, RecyclerView deliveryDetailContentList, TaskDetailQuantityView fragmentDeliveryDetailQuantityView, Chip itemFilterItems, Chip itemFilterOrders, ViewGiveoutRejectedQuantityBinding viewGiveoutRejectedQuantity) {
        this.rootView = rootView;
        this.deliveryDetailContentList = deliveryDetailContentList;
        this.fragmentDeliveryDetailQuantityView = fragmentDeliveryDetailQuantityView;
        this.itemFilterItems = itemFilterItems;
        this.itemFilterOrders = itemFilterOrders;
        this.viewGiveoutRejectedQuantity = viewGiveoutRejectedQuantity;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDeliveryDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout attributes are not turned into layout params,
        // and the root comes back detached.
        return inflate(inflater, null, false);
    }

    public static FragmentDeliveryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root rather than parent,
        // while parent still supplies layout params. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_delivery_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeliveryDetailBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out of this block to one shared error path. id always holds
        // the id just tried, so the error names the first missing view in this order.
        missingId: {
            id = R.id.delivery_detail_content_list;
            RecyclerView deliveryDetailContentList = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailContentList == null) {
                break missingId;
            }

            id = R.id.fragment_delivery_detail_quantity_view;
            TaskDetailQuantityView fragmentDeliveryDetailQuantityView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDeliveryDetailQuantityView == null) {
                break missingId;
            }

            id = R.id.item_filter_items;
            Chip itemFilterItems = ViewBindings.findChildViewById(rootView, id);
            if (itemFilterItems == null) {
                break missingId;
            }

            id = R.id.item_filter_orders;
            Chip itemFilterOrders = ViewBindings.findChildViewById(rootView, id);
            if (itemFilterOrders == null) {
                break missingId;
            }

            id = R.id.view_giveout_rejected_quantity;
            View viewGiveoutRejectedQuantityView = ViewBindings.findChildViewById(rootView, id);
            if (viewGiveoutRejectedQuantityView == null) {
                break missingId;
            }
            // Runs only after the null check above. The nested binding checks its own views and
            // may throw from inside its bind, in which case no instance of this class is built.
            ViewGiveoutRejectedQuantityBinding viewGiveoutRejectedQuantity = ViewGiveoutRejectedQuantityBinding.bind(viewGiveoutRejectedQuantityView);

            return new FragmentDeliveryDetailBinding((LinearLayout) rootView, deliveryDetailContentList, fragmentDeliveryDetailQuantityView, itemFilterItems, itemFilterOrders, viewGiveoutRejectedQuantity);
        }
        // Example: if item_filter_items is absent, the first two lookups pass and id is still
        // item_filter_items, so its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
