/*
 * Holds the views of a task list layout: a progress button, a list, an inner container, a status
 * badge and an adapter controller, all under a LinearLayoutCompat root that getRoot returns.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.renlero.flex.base.presentation.view.button.ProgressButton;
import ru.renlero.flex.commonfeature.presentation.view.AdapterControllerView;
import ru.renlero.flex.tasks.presentation.view.OrderStatusBadge;

import androidx.viewbinding.ViewBinding;

public final class TaskListBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final ProgressButton progressButton;

    public final RecyclerView recyclerView;

    /**
     * A separate LinearLayoutCompat field from root, so code that needs the outer layout must use
     * root or getRoot, not this field.
     */
    public final LinearLayoutCompat container;

    public final OrderStatusBadge statusBadge;

    public final AdapterControllerView adapterController;

    /**
     * Arguments are stored in parameter order without checks.
     */
    public TaskListBinding(LinearLayoutCompat root, ProgressButton progressButton,
                           RecyclerView recyclerView, LinearLayoutCompat container,
                           OrderStatusBadge statusBadge, AdapterControllerView adapterController) {
        this.root = root;
        this.progressButton = progressButton;
        this.recyclerView = recyclerView;
        this.container = container;
        this.statusBadge = statusBadge;
        this.adapterController = adapterController;
    }

    @Override
    public View getRoot() {


        return root;
    }
}
