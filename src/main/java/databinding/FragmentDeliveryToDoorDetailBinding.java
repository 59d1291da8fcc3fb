/*
 * Gives typed access to the views of the door-delivery detail layout. inflate creates the layout
 * and passes its root to bind, which resolves four required ids in order. Two of them are included
 * sections, and each is turned into its own nested binding from the child root found under that
 * id. The result holds the quantity view, the list and both nested bindings, or bind throws for
 * the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;
import ru.renlero.flex.tasks.databinding.ViewDeliveryToCaltaDexBinding;
import ru.renlero.flex.tasks.databinding.ViewGiveoutRejectedQuantityBinding;
import ru.renlero.flex.tasks.presentation.view.TaskDetailQuantityView;

/**
 * Binds layout/fragment_delivery_to_door_detail.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentDeliveryToDoorDetailBinding implements ViewBinding {
    /**
     * Set from the root passed to bind after a cast to LinearLayout; getRoot hands out this same
     * object.
     */
    private final LinearLayout rootView;

    public final TaskDetailQuantityView fragmentDeliveryToDoorDetailQuantityView;
    public final RecyclerView recyclerCyreVex;
    public final ViewDeliveryToCaltaDexBinding viewDeliveryToCaltaDex;
    public final ViewGiveoutRejectedQuantityBinding viewGiveoutRejectedQuantity;

    public FragmentDeliveryToDoorDetailBinding(LinearLayout rootView, TaskDetailQuantityView fragmentDeliveryToDoorDetailQuantityView, RecyclerView recyclerCyreVex, ViewDeliveryToCaltaDexBinding viewDeliveryToCaltaDex, ViewGiveoutRejectedQuantityBinding viewGiveoutRejectedQuantity) {
        this.rootView = rootView;
        this.fragmentDeliveryToDoorDetailQuantityView = fragmentDeliveryToDoorDetailQuantityView;
        this.recyclerCyreVex = recyclerCyreVex;
        this.viewDeliveryToCaltaDex = viewDeliveryToCaltaDex;
        this.viewGiveoutRejectedQuantity = viewGiveoutRejectedQuantity;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDeliveryToDoorDetailBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static FragmentDeliveryToDoorDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the root afterwards keeps the return value
        // the layout's root in both cases. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_delivery_to_door_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeliveryToDoorDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_delivery_to_door_detail_quantity_view;
            TaskDetailQuantityView fragmentDeliveryToDoorDetailQuantityView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDeliveryToDoorDetailQuantityView == null) {
                break missingId;
            }

            id = R.id.recycler_cyre_vex;
            RecyclerView recyclerCyreVex = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCyreVex == null) {
                break missingId;
            }

            id = R.id.view_delivery_to_calta_dex;
            View viewDeliveryToCaltaDexView = ViewBindings.findChildViewById(rootView, id);
            if (viewDeliveryToCaltaDexView == null) {
                break missingId;
            }
            // Bound only after its own lookup succeeds, so a null view never reaches the nested
            // bind. The nested bind can still throw for views missing inside that section.
            ViewDeliveryToCaltaDexBinding viewDeliveryToCaltaDex = ViewDeliveryToCaltaDexBinding.bind(viewDeliveryToCaltaDexView);

            id = R.id.view_giveout_rejected_quantity;
            View viewGiveoutRejectedQuantityView = ViewBindings.findChildViewById(rootView, id);
            if (viewGiveoutRejectedQuantityView == null) {
                break missingId;
            }
            ViewGiveoutRejectedQuantityBinding viewGiveoutRejectedQuantity = ViewGiveoutRejectedQuantityBinding.bind(viewGiveoutRejectedQuantityView);

            return new FragmentDeliveryToDoorDetailBinding((LinearLayout) rootView, fragmentDeliveryToDoorDetailQuantityView, recyclerCyreVex, viewDeliveryToCaltaDex, viewGiveoutRejectedQuantity);
        }
        // Reached only through a break, with id holding the id that failed. For example, if the
        // quantity view is found but the list is not, the message names recycler_cyre_vex.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
