package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_select_delivery_order.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemSelectDeliveryOrderBinding implements ViewBinding {
    private final View rootView;

    public final View itemView;

    public ItemSelectDeliveryOrderBinding(View rootView, View itemView) {
        this.rootView = rootView;
        this.itemView = itemView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemSelectDeliveryOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelectDeliveryOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_delivery_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelectDeliveryOrderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.item_view;
            View itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            return new ItemSelectDeliveryOrderBinding(rootView, itemView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
