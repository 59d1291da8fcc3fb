/*
 * Holds the views of a complex task detail layout as final fields: plain and progress buttons for
 * the primary and secondary actions, a nested ClientInfoBinding, a title with read more, a memo
 * view, a separator and a task state view. getRoot returns the ConstraintLayout root.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.base.presentation.view.TitleReadMoreView;
import ru.renlero.flex.base.presentation.view.button.Button;
import ru.renlero.flex.base.presentation.view.button.ProgressButton;
import ru.renlero.flex.memo.presentation.view.CourierMemoView;
import ru.renlero.flex.tasks.presentation.view.ComplexTaskStateView;

import androidx.viewbinding.ViewBinding;

public final class ComplexTaskDetailBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button primaryButton;

    public final ProgressButton primaryProgressButton;

    public final Button secondaryButton;

    public final ProgressButton secondaryProgressButton;

    /**
     * Nested binding; its own fields give the client name, address and icons.
     */
    public final ClientInfoBinding clientInfo;

    public final TitleReadMoreView titleReadMore;

    public final CourierMemoView memoView;

    public final View separator;

    public final ComplexTaskStateView taskStateView;

    /**
     * The separator is the first parameter and the root the second, unlike the field order.
     * Arguments are stored without checks.
     */
    public ComplexTaskDetailBinding(
            View separator,
            ConstraintLayout root,
            TitleReadMoreView titleReadMore,
            Button primaryButton,
            Button secondaryButton,
            ProgressButton primaryProgressButton,
            ProgressButton secondaryProgressButton,
            CourierMemoView memoView,
            ClientInfoBinding clientInfo,
            ComplexTaskStateView taskStateView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.primaryProgressButton = primaryProgressButton;
        this.secondaryButton = secondaryButton;
        this.secondaryProgressButton = secondaryProgressButton;
        this.clientInfo = clientInfo;
        this.titleReadMore = titleReadMore;
        this.memoView = memoView;
        this.separator = separator;
        this.taskStateView = taskStateView;
    }

    @Override
    public View getRoot() {


        return root;
    }
}
