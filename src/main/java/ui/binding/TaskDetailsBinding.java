/*
 * Holds the views of a task details layout as final fields: action and secondary buttons, each
 * paired with a progress variant, a constraint Group, a list, a nested ClientInfoBinding, a title
 * with read more, a memo, two separators and a task state view. getRoot returns the
 * ConstraintLayout root.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import ru.renlero.flex.base.presentation.view.TitleReadMoreView;
import ru.renlero.flex.base.presentation.view.button.Button;
import ru.renlero.flex.base.presentation.view.button.ProgressButton;
import ru.renlero.flex.memo.presentation.view.CourierMemoView;
import ru.renlero.flex.tasks.presentation.view.TaskStateView;

import androidx.viewbinding.ViewBinding;

public final class TaskDetailsBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button actionButton;

    public final ProgressButton actionProgressButton;

    public final Button secondaryButton;

    public final ProgressButton secondaryProgressButton;

    /**
     * A ConstraintLayout Group is a helper rather than a drawn view; changing its visibility
     * changes the visibility of every view it references in the layout.
     */
    public final Group group;

    public final RecyclerView recyclerView;

    /**
     * Nested binding for the client block, reached through its own fields.
     */
    public final ClientInfoBinding clientInfo;

    public final TitleReadMoreView titleReadMore;

    public final CourierMemoView memoView;

    public final View separatorTop;

    public final View separatorBottom;

    public final TaskStateView taskStateView;

    /**
     * Unlike the other complex task bindings here, the root comes first and the parameters follow
     * the field order; all are stored without checks.
     */
    public TaskDetailsBinding(
            ConstraintLayout root,
            Button actionButton,
            ProgressButton actionProgressButton,
            Button secondaryButton,
            ProgressButton secondaryProgressButton,
            Group group,
            RecyclerView recyclerView,
            ClientInfoBinding clientInfo,
            TitleReadMoreView titleReadMore,
            CourierMemoView memoView,
            View separatorTop,
            View separatorBottom,
            TaskStateView taskStateView) {
        this.root = root;
        this.actionButton = actionButton;
        this.actionProgressButton = actionProgressButton;
        this.secondaryButton = secondaryButton;
        this.secondaryProgressButton = secondaryProgressButton;
        this.group = group;
        this.recyclerView = recyclerView;
        this.clientInfo = clientInfo;
        this.titleReadMore = titleReadMore;
        this.memoView = memoView;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.taskStateView = taskStateView;
    }

    @Override
    public View getRoot() {


        return root;
    }
}
