/*
 * Holds typed references to the views of a task screen: three required-field items with a save
 * button, a pager with its controller, progress, message, info and empty-state views, and four
 * constraint groups. The groups split the screen into loading, content, error and empty sections,
 * each switched as a whole through its visibility. The constructor takes every reference
 * ready-made and stores it unchanged.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import ru.renlero.flex.base.presentation.view.InfoView;
import ru.renlero.flex.base.presentation.view.button.Button;
import ru.renlero.flex.base.presentation.view.button.FillRequiredItemView;
import ru.renlero.flex.base.presentation.view.progress.ProgressView;
import ru.renlero.flex.commonfeature.presentation.view.PagerAdapterControllerView;
import ru.renlero.flex.flextasklist.presentation.base.EmptyStateView;

import androidx.viewbinding.ViewBinding;

public final class TaskScreenBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final FillRequiredItemView nameItem;

    public final FillRequiredItemView phoneItem;

    public final FillRequiredItemView addressItem;

    public final Button saveButton;

    public final EmptyStateView emptyView;

    /**
     * Changing a Group's visibility applies to every view it references, so each of these four
     * groups toggles one whole section at once.
     */
    public final Group loadingGroup;

    public final Group contentGroup;

    public final Group errorGroup;

    public final Group emptyGroup;

    public final ArrivalTimeRequestStatusMapper stateView;

    public final ProgressView progressView;

    public final AppCompatTextView messageView;

    public final InfoView infoView;

    public final ViewPager2 pager;

    public final PagerAdapterControllerView pagerController;

    /**
     * Arguments map one-to-one onto the fields in declaration order; the three
     * FillRequiredItemView and four Group parameters share types, so a swap compiles but binds the
     * wrong views.
     */
    public TaskScreenBinding(
        ConstraintLayout layout,
        FillRequiredItemView nameItem,
        FillRequiredItemView phoneItem,
        FillRequiredItemView addressItem,
        Button saveButton,
        EmptyStateView emptyView,
        Group loadingGroup,
        Group contentGroup,
        Group errorGroup,
        Group emptyGroup,
        ArrivalTimeRequestStatusMapper stateView,
        ProgressView progressView,
        AppCompatTextView messageView,
        InfoView infoView,
        ViewPager2 pager,
        PagerAdapterControllerView pagerController
    ) {
        this.rootLayout = layout;
        this.nameItem = nameItem;
        this.phoneItem = phoneItem;
        this.addressItem = addressItem;
        this.saveButton = saveButton;
        this.emptyView = emptyView;
        this.loadingGroup = loadingGroup;
        this.contentGroup = contentGroup;
        this.errorGroup = errorGroup;
        this.emptyGroup = emptyGroup;
        this.stateView = stateView;
        this.progressView = progressView;
        this.messageView = messageView;
        this.infoView = infoView;
        this.pager = pager;
        this.pagerController = pagerController;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout root.
        return rootLayout;
    }
}
