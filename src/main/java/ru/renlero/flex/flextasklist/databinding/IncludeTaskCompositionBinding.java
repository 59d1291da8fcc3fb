/*
 * Gives typed access to a single RecyclerView inside a LinearLayout. Only bind is offered, so it
 * works on a view that is already inflated.
 */
package ru.renlero.flex.flextasklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/include_task_composition.xml (the task's boxes).
 */
public final class IncludeTaskCompositionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerBoxList;

    public IncludeTaskCompositionBinding(LinearLayout rootView, RecyclerView recyclerBoxList) {
        this.rootView = rootView;
        this.recyclerBoxList = recyclerBoxList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Needs a LinearLayout root with recycler_box_list among its descendants. If the recycler is
     * absent, bind throws NullPointerException naming that id, and a root of another class throws
     * ClassCastException.
     */
    public static IncludeTaskCompositionBinding bind(View rootView) {
        int id;
        missingId: {
            // The only lookup, so this is the only id the error can ever report.
            id = R.id.recycler_box_list;
            RecyclerView recyclerBoxList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBoxList == null) {
                break missingId;
            }
            return new IncludeTaskCompositionBinding((LinearLayout) rootView, recyclerBoxList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
