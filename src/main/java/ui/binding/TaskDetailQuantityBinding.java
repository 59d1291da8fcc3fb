/*
 * Holds the views of a quantity detail layout: a list, a quantity view, two chips and a nested
 * GiveoutRejectedBinding for the action block, all under a LinearLayoutCompat root that getRoot
 * returns.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import app.binding2.GiveoutRejectedBinding;

import ru.renlero.flex.tasks.presentation.view.TaskDetailQuantityView;

import androidx.viewbinding.ViewBinding;

public final class TaskDetailQuantityBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final RecyclerView recyclerView;

    public final TaskDetailQuantityView quantityView;

    public final Chip firstChip;

    public final Chip secondChip;

    /**
     * A whole binding rather than a single view, so the action block's views are reached through
     * its own fields.
     */
    public final GiveoutRejectedBinding actionView;

    /**
     * Parameters follow the field order and are stored without checks.
     */
    public TaskDetailQuantityBinding(
            LinearLayoutCompat root,
            RecyclerView recyclerView,
            TaskDetailQuantityView quantityView,
            Chip firstChip,
            Chip secondChip,
            GiveoutRejectedBinding actionView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.quantityView = quantityView;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.actionView = actionView;
    }

    @Override
    public View getRoot() {


        return root;
    }
}
