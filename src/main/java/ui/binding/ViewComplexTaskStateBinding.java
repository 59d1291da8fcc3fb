/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, and that parent
 * then serves as the binding's root. inflate requires the parent, adds the layout's content to it,
 * and calls bind on the parent. bind finds the arrival-time banner and the task state view by id,
 * and throws a NullPointerException naming the first one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import ru.renlero.flex.tasks.presentation.view.ArrivalTimeInfoBannerView;
import ru.renlero.flex.tasks.presentation.view.TaskStateView;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_complex_task_state.xml: one field a view, looked up by id; getRoot returns the layout's parent.
 */
public final class ViewComplexTaskStateBinding implements ViewBinding {
    /**
     * Typed as View, not LinearLayout, because the root is whatever parent the views were added
     * to; bind casts nothing.
     */
    private final View rootView;

    public final ArrivalTimeInfoBannerView viewArrivalTimeInfo;
    public final TaskStateView viewTaskState;

    public ViewComplexTaskStateBinding(View rootView, ArrivalTimeInfoBannerView viewArrivalTimeInfo, TaskStateView viewTaskState) {
        this.rootView = rootView;
        this.viewArrivalTimeInfo = viewArrivalTimeInfo;
        this.viewTaskState = viewTaskState;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewComplexTaskStateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the new views become its children, and
        // the lookups in bind run on parent.
        inflater.inflate(R.layout.view_complex_task_state, parent);
        return bind(parent);
    }

    public static ViewComplexTaskStateBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.view_arrival_time_info;
            ArrivalTimeInfoBannerView viewArrivalTimeInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewArrivalTimeInfo == null) {
                break missingId;
            }

            id = R.id.view_task_state;
            TaskStateView viewTaskState = ViewBindings.findChildViewById(rootView, id);
            if (viewTaskState == null) {
                break missingId;
            }

            return new ViewComplexTaskStateBinding(rootView, viewArrivalTimeInfo, viewTaskState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
