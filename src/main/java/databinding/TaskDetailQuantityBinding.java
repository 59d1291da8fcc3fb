/*
 * Adds the task_detail_quantity layout to a parent and gives typed access to an info image and
 * four text views. inflate attaches the layout's views to parent and then calls bind on parent
 * itself, so the binding's root is the parent, not a view of the layout. bind can also be called
 * on any view that already holds these children. It checks each id in order and throws naming the
 * first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/task_detail_quantity.xml: one field a view, looked up by id; getRoot returns the layout's parent.
 */
public final class TaskDetailQuantityBinding implements ViewBinding {
    /**
     * A plain View, since the root is whatever parent was passed in or the view handed to bind.
     */
    private final View rootView;

    public final ImageView imageTaskDetailQuantityInfo;
    public final AppCompatTextView viewTaskDetailQuantityCargos;
    public final TextView viewTaskDetailQuantityItems;
    public final TextView viewTaskDetailQuantityName;
    public final TextView viewTaskDetailWeightCargos;

    public TaskDetailQuantityBinding(View rootView, ImageView imageTaskDetailQuantityInfo, AppCompatTextView viewTaskDetailQuantityCargos, TextView viewTaskDetailQuantityItems, TextView viewTaskDetailQuantityName, TextView viewTaskDetailWeightCargos) {
        this.rootView = rootView;
        this.imageTaskDetailQuantityInfo = imageTaskDetailQuantityInfo;
        this.viewTaskDetailQuantityCargos = viewTaskDetailQuantityCargos;
        this.viewTaskDetailQuantityItems = viewTaskDetailQuantityItems;
        this.viewTaskDetailQuantityName = viewTaskDetailQuantityName;
        this.viewTaskDetailWeightCargos = viewTaskDetailWeightCargos;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TaskDetailQuantityBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            // The layout can only be inflated into an existing parent, so a null parent is
            // rejected up front with NullPointerException.
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the required views become descendants of
        // parent, which is why bind searches from parent.
        inflater.inflate(R.layout.task_detail_quantity, parent);
        return bind(parent);
    }

    public static TaskDetailQuantityBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set ahead of each lookup so that a break reports exactly the view that was
            // absent.
            id = R.id.image_task_detail_quantity_info;
            ImageView imageTaskDetailQuantityInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageTaskDetailQuantityInfo == null) {
                break missingId;
            }

            id = R.id.view_task_detail_quantity_cargos;
            AppCompatTextView viewTaskDetailQuantityCargos = ViewBindings.findChildViewById(rootView, id);
            if (viewTaskDetailQuantityCargos == null) {
                break missingId;
            }

            id = R.id.view_task_detail_quantity_items;
            TextView viewTaskDetailQuantityItems = ViewBindings.findChildViewById(rootView, id);
            if (viewTaskDetailQuantityItems == null) {
                break missingId;
            }

            id = R.id.view_task_detail_quantity_name;
            TextView viewTaskDetailQuantityName = ViewBindings.findChildViewById(rootView, id);
            if (viewTaskDetailQuantityName == null) {
                break missingId;
            }

            id = R.id.view_task_detail_weight_cargos;
            TextView viewTaskDetailWeightCargos = ViewBindings.findChildViewById(rootView, id);
            if (viewTaskDetailWeightCargos == null) {
                break missingId;
            }

            // No cast is made on the root, so any View with these descendants yields a binding.
            return new TaskDetailQuantityBinding(rootView, imageTaskDetailQuantityInfo, viewTaskDetailQuantityCargos, viewTaskDetailQuantityItems, viewTaskDetailQuantityName, viewTaskDetailWeightCargos);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If view_task_detail_weight_cargos, the last lookup, is missing, the message ends with
        // :id/view_task_detail_weight_cargos.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
