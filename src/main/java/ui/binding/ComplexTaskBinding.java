/*
 * Holds the views of a complex task layout as final fields, together with a nested
 * ClientInfoBinding for the client info block, and returns the ConstraintLayout root from getRoot.
 * Instances are built only through the constructor, which stores each argument as given.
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

public final class ComplexTaskBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ProgressButton primaryProgressButton;

    public final Button primaryButton;

    /**
     * Nested binding, so the client views are reached as clientInfo.syncIcon and so on, not as
     * fields of this class.
     */
    public final ClientInfoBinding clientInfo;

    public final CourierMemoView memoView;

    public final View placeholderView;

    public final Button secondaryButton;

    public final ProgressButton secondaryProgressButton;

    public final ComplexTaskStateView taskStateView;

    public final TitleReadMoreView titleReadMore;

    /**
     * Parameter order differs from field order: the placeholder view comes first and the root
     * second, so callers must follow this signature rather than the field list. Nothing is checked
     * for null.
     */
    public ComplexTaskBinding(
            View placeholderView,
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
        this.primaryProgressButton = primaryProgressButton;
        this.primaryButton = primaryButton;
        this.clientInfo = clientInfo;
        this.memoView = memoView;
        this.placeholderView = placeholderView;
        this.secondaryButton = secondaryButton;
        this.secondaryProgressButton = secondaryProgressButton;
        this.taskStateView = taskStateView;
        this.titleReadMore = titleReadMore;
    }

    @Override
    public View getRoot() {


        return root;
    }
}
