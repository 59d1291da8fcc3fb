/*
 * Wraps the views of a task state row as typed fields. inflate adds the layout's views straight
 * into the caller's parent. bind then searches that parent for five views by id in a fixed order,
 * and builds the holder only when all five are found. The first id that finds nothing is reported
 * by its resource name in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/task_state.xml: one field a view, looked up by id; getRoot returns the layout's parent.
 */
public final class TaskStateBinding implements ViewBinding {
    /**
     * Stored as given and never type-checked, so any view that contains the five ids can serve as
     * the root.
     */
    private final View rootView;

    public final TextView textCompleteTime;
    public final TextView viewTaskStateInterval;
    public final TextView viewTaskStateStatus;
    public final ImageView viewTaskStateStatusIcon;
    public final ImageView viewTaskStateTimeRangeIcon;

    public TaskStateBinding(View rootView, TextView textCompleteTime, TextView viewTaskStateInterval, TextView viewTaskStateStatus, ImageView viewTaskStateStatusIcon, ImageView viewTaskStateTimeRangeIcon) {
        this.rootView = rootView;
        this.textCompleteTime = textCompleteTime;
        this.viewTaskStateInterval = viewTaskStateInterval;
        this.viewTaskStateStatus = viewTaskStateStatus;
        this.viewTaskStateStatusIcon = viewTaskStateStatusIcon;
        this.viewTaskStateTimeRangeIcon = viewTaskStateTimeRangeIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attach flag here: parent is required and receives the inflated views at once.
     * For example, inflating into a FrameLayout yields a binding whose getRoot is that
     * FrameLayout.
     */
    public static TaskStateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflater's return value is dropped because bind searches parent, which now holds the
        // new views.
        inflater.inflate(R.layout.task_state, parent);
        return bind(parent);
    }

    public static TaskStateBinding bind(View rootView) {
        int id;
        // id keeps the last id tried, so a break carries it to the throw below. A run where every
        // lookup succeeds returns from inside the block instead.
        missingId: {
            id = R.id.text_complete_time;
            TextView textCompleteTime = ViewBindings.findChildViewById(rootView, id);
            if (textCompleteTime == null) {
                break missingId;
            }

            id = R.id.view_task_state_interval;
            TextView viewTaskStateInterval = ViewBindings.findChildViewById(rootView, id);
            if (viewTaskStateInterval == null) {
                break missingId;
            }

            id = R.id.view_task_state_status;
            TextView viewTaskStateStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewTaskStateStatus == null) {
                break missingId;
            }

            id = R.id.view_task_state_status_icon;
            ImageView viewTaskStateStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewTaskStateStatusIcon == null) {
                break missingId;
            }

            id = R.id.view_task_state_time_range_icon;
            ImageView viewTaskStateTimeRangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewTaskStateTimeRangeIcon == null) {
                break missingId;
            }

            return new TaskStateBinding(rootView, textCompleteTime, viewTaskStateInterval, viewTaskStateStatus, viewTaskStateStatusIcon, viewTaskStateTimeRangeIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
