/*
 * Binds the task list sheet's layout, which contains one nested FragmentNewTaskBinding. inflate
 * creates the view tree and optionally attaches it to a parent. bind then looks up seventeen ids
 * in a fixed order, handing the include_new_task_fragment subtree to FragmentNewTaskBinding.bind.
 * It either returns a binding with its root cast to LinearLayout or throws a NullPointerException
 * naming the first id not found. All fields are final and assigned once in the constructor.
 */
package ru.renlero.flex.flextasklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;
import ru.renlero.flex.base.presentation.view.InfoView;
import ru.renlero.flex.base.presentation.view.button.FillRequiredItemView;
import ru.renlero.flex.base.presentation.view.progress.ProgressView;
import ru.renlero.flex.commonfeature.presentation.view.PagerAdapterControllerView;
import ru.renlero.flex.flextasklist.presentation.base.EmptyStateView;

/**
 * Binds layout/fragment_flex_task_list.xml (the task list sheet): one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentFlexTaskListBinding implements ViewBinding {
    /**
     * LinearLayout, to match the cast in bind.
     */
    private final LinearLayout rootView;
    /**
     * buttonCar is a FillRequiredItemView, and several other fields use app-specific view classes
     * (EmptyStateView, ProgressView, InfoView, PagerAdapterControllerView). Each type is enforced
     * by a cast on assignment in bind.
     */
    public final FillRequiredItemView buttonCar;
    public final MaterialButton buttonEditShifts;
    public final MaterialButton buttonLeaveLine;
    public final MaterialButton buttonTaskAction;
    public final EmptyStateView emptyStateView;
    public final FrameLayout groupEditShift;
    public final FrameLayout groupShiftContent;
    public final FrameLayout groupTaskSearch;
    public final FrameLayout groupTasksFound;
    public final ImageView imageIcon;
    /**
     * Holds the nested binding for the included new-task layout, not a view; it is built in bind
     * from the view found under include_new_task_fragment.
     */
    public final FragmentNewTaskBinding includeNewTaskFragment;
    public final ProgressView loader;
    public final TextView textButtonAction;
    public final TextView textTitle;
    /**
     * This viewInfo is an InfoView, while the giveout binding's viewInfo is a TextView; both
     * layouts use the id name view_info, but each binding expects its own type.
     */
    public final InfoView viewInfo;
    public final ViewPager2 viewPager;
    public final PagerAdapterControllerView viewPagerAdapterController;

    public FragmentFlexTaskListBinding(LinearLayout rootView, FillRequiredItemView buttonCar, MaterialButton buttonEditShifts, MaterialButton buttonLeaveLine, MaterialButton buttonTaskAction, EmptyStateView emptyStateView, FrameLayout groupEditShift, FrameLayout groupShiftContent, FrameLayout groupTaskSearch, FrameLayout groupTasksFound, ImageView imageIcon, FragmentNewTaskBinding includeNewTaskFragment, ProgressView loader, TextView textButtonAction, TextView textTitle, InfoView viewInfo, ViewPager2 viewPager, PagerAdapterControllerView viewPagerAdapterController) {
        this.rootView = rootView;
        this.buttonCar = buttonCar;
        this.buttonEditShifts = buttonEditShifts;
        this.buttonLeaveLine = buttonLeaveLine;
        this.buttonTaskAction = buttonTaskAction;
        this.emptyStateView = emptyStateView;
        this.groupEditShift = groupEditShift;
        this.groupShiftContent = groupShiftContent;
        this.groupTaskSearch = groupTaskSearch;
        this.groupTasksFound = groupTasksFound;
        this.imageIcon = imageIcon;
        this.includeNewTaskFragment = includeNewTaskFragment;
        this.loader = loader;
        this.textButtonAction = textButtonAction;
        this.textTitle = textTitle;
        this.viewInfo = viewInfo;
        this.viewPager = viewPager;
        this.viewPagerAdapterController = viewPagerAdapterController;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFlexTaskListBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without container layout params
        // and left detached.
        return inflate(inflater, null, false);
    }

    public static FragmentFlexTaskListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that parent only supplies layout params. Attaching
        // is left to addView, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_flex_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFlexTaskListBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so the break on a null result leaves it naming the missing
        // view. Lookups stop at the first miss, so only one id is ever reported per call.
        missingId: {
            id = R.id.button_car;
            // The cast to FillRequiredItemView happens on assignment: a view of another type under
            // button_car throws ClassCastException instead of reaching the missing-id message.
            FillRequiredItemView buttonCar = ViewBindings.findChildViewById(rootView, id);
            if (buttonCar == null) {
                break missingId;
            }

            id = R.id.button_edit_shifts;
            MaterialButton buttonEditShifts = ViewBindings.findChildViewById(rootView, id);
            if (buttonEditShifts == null) {
                break missingId;
            }

            id = R.id.button_leave_line;
            MaterialButton buttonLeaveLine = ViewBindings.findChildViewById(rootView, id);
            if (buttonLeaveLine == null) {
                break missingId;
            }

            id = R.id.button_task_action;
            MaterialButton buttonTaskAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonTaskAction == null) {
                break missingId;
            }

            id = R.id.empty_state_view;
            EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = R.id.group_edit_shift;
            FrameLayout groupEditShift = ViewBindings.findChildViewById(rootView, id);
            if (groupEditShift == null) {
                break missingId;
            }

            id = R.id.group_shift_content;
            FrameLayout groupShiftContent = ViewBindings.findChildViewById(rootView, id);
            if (groupShiftContent == null) {
                break missingId;
            }

            id = R.id.group_task_search;
            FrameLayout groupTaskSearch = ViewBindings.findChildViewById(rootView, id);
            if (groupTaskSearch == null) {
                break missingId;
            }

            id = R.id.group_tasks_found;
            FrameLayout groupTasksFound = ViewBindings.findChildViewById(rootView, id);
            if (groupTasksFound == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.include_new_task_fragment;
            // Only the include's root view is fetched here. The null check keeps
            // FragmentNewTaskBinding.bind from receiving null, and any exception thrown by that
            // nested bind propagates unchanged.
            View includeNewTaskFragmentView = ViewBindings.findChildViewById(rootView, id);
            if (includeNewTaskFragmentView == null) {
                break missingId;
            }
            FragmentNewTaskBinding includeNewTaskFragment = FragmentNewTaskBinding.bind(includeNewTaskFragmentView);

            id = R.id.loader;
            ProgressView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.text_button_action;
            TextView textButtonAction = ViewBindings.findChildViewById(rootView, id);
            if (textButtonAction == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.view_info;
            InfoView viewInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewInfo == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // The pager and its controller are only looked up; nothing in bind sets an adapter or
            // links the two views.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_pager_adapter_controller;
            PagerAdapterControllerView viewPagerAdapterController = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerAdapterController == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. Several parameters
            // share a type (three MaterialButtons, four FrameLayouts, two TextViews), so the
            // argument order must follow the constructor's parameter list exactly.
            return new FragmentFlexTaskListBinding((LinearLayout) rootView, buttonCar, buttonEditShifts, buttonLeaveLine, buttonTaskAction, emptyStateView, groupEditShift, groupShiftContent, groupTaskSearch, groupTasksFound, imageIcon, includeNewTaskFragment, loader, textButtonAction, textTitle, viewInfo, viewPager, viewPagerAdapterController);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if every id up to loader is found but text_button_action is missing, the
        // message is "Missing required view with ID: <package>:id/text_button_action", and
        // text_title onward are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
