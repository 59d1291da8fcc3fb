/*
 * Gives typed access to three text fields of the cluster task item layout; inflate creates the
 * layout, and bind checks that each text id is present before building the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_cluster_task.xml (one task of a map cluster): one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemClusterTaskBinding implements ViewBinding {
    /**
     * The LinearLayout that bind receives and casts; getRoot returns it.
     */
    private final LinearLayout rootView;
    public final TextView textClientName;
    public final TextView textTimeAndType;
    public final TextView textStatus;

    public ItemClusterTaskBinding(LinearLayout rootView, TextView textClientName, TextView textTimeAndType, TextView textStatus) {
        this.rootView = rootView;
        this.textClientName = textClientName;
        this.textTimeAndType = textTimeAndType;
        this.textStatus = textStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemClusterTaskBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static ItemClusterTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the item root. addView attaches it only when
        // asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_cluster_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemClusterTaskBinding bind(View rootView) {
        int id;
        // A null from any lookup breaks to the shared error path, with id still set to the id that
        // failed.
        missingId: {
            id = R.id.text_client_name;
            TextView textClientName = ViewBindings.findChildViewById(rootView, id);
            if (textClientName == null) {
                break missingId;
            }

            id = R.id.text_time_and_type;
            TextView textTimeAndType = ViewBindings.findChildViewById(rootView, id);
            if (textTimeAndType == null) {
                break missingId;
            }

            id = R.id.text_status;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            return new ItemClusterTaskBinding((LinearLayout) rootView, textClientName, textTimeAndType, textStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if text_status is missing, the name and time lookups pass, so the message names
        // text_status.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
