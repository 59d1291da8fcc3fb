/*
 * Gives typed access to the item_task_info layout: recipient name and address, state, type text
 * and icon, id text and a copy icon. inflate builds the view tree and passes its root to bind.
 * bind searches the root's descendants for seven ids in field order and returns a holder around
 * the LinearLayout root, or throws naming the first id it could not find. Fields are public and
 * final, so callers read them directly once bind returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_task_info.xml (one closed task): one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemTaskInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Declared in the same order that bind looks them up and the constructor takes them.
     */
    public final TextView textTaskRecipientName;
    public final TextView textTaskRecipientAddress;
    public final TextView textTaskState;
    public final TextView textTaskType;
    public final ImageView imageTaskType;
    public final TextView textTaskId;
    public final ImageView imageCopy;

    public ItemTaskInfoBinding(LinearLayout rootView, TextView textTaskRecipientName, TextView textTaskRecipientAddress, TextView textTaskState, TextView textTaskType, ImageView imageTaskType, TextView textTaskId, ImageView imageCopy) {
        this.rootView = rootView;
        this.textTaskRecipientName = textTaskRecipientName;
        this.textTaskRecipientAddress = textTaskRecipientAddress;
        this.textTaskState = textTaskState;
        this.textTaskType = textTaskType;
        this.imageTaskType = imageTaskType;
        this.textTaskId = textTaskId;
        this.imageCopy = imageCopy;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTaskInfoBinding inflate(LayoutInflater inflater) {
        // Leaves the new view detached and applies no parent layout parameters.
        return inflate(inflater, null, false);
    }

    public static ItemTaskInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's root rather than parent, as bind
        // needs. With attachToParent true, the root is then added to parent, which must not be
        // null.
        View root = inflater.inflate(R.layout.item_task_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaskInfoBinding bind(View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup so the error path knows which view failed.
            id = R.id.text_task_recipient_name;
            TextView textTaskRecipientName = ViewBindings.findChildViewById(rootView, id);
            if (textTaskRecipientName == null) {
                break missingId;
            }

            id = R.id.text_task_recipient_address;
            TextView textTaskRecipientAddress = ViewBindings.findChildViewById(rootView, id);
            if (textTaskRecipientAddress == null) {
                break missingId;
            }

            id = R.id.text_task_state;
            TextView textTaskState = ViewBindings.findChildViewById(rootView, id);
            if (textTaskState == null) {
                break missingId;
            }

            id = R.id.text_task_type;
            TextView textTaskType = ViewBindings.findChildViewById(rootView, id);
            if (textTaskType == null) {
                break missingId;
            }

            id = R.id.image_task_type;
            ImageView imageTaskType = ViewBindings.findChildViewById(rootView, id);
            if (imageTaskType == null) {
                break missingId;
            }

            id = R.id.text_task_id;
            TextView textTaskId = ViewBindings.findChildViewById(rootView, id);
            if (textTaskId == null) {
                break missingId;
            }

            id = R.id.image_copy;
            ImageView imageCopy = ViewBindings.findChildViewById(rootView, id);
            if (imageCopy == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view; the cast throws ClassCastException
            // for a root that is not a LinearLayout.
            return new ItemTaskInfoBinding((LinearLayout) rootView, textTaskRecipientName, textTaskRecipientAddress, textTaskState, textTaskType, imageTaskType, textTaskId, imageCopy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing image_copy, the last lookup, still means all six earlier views were found; the
        // message then ends with :id/image_copy.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
