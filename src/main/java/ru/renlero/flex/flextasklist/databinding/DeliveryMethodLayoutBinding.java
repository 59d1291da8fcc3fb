package ru.renlero.flex.flextasklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;
import ru.renlero.flex.flextasklist.presentation.base.EmptyStateView;

/**
 * Binds layout/delivery_method_layout.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class DeliveryMethodLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonCar;
    public final MaterialButton buttonDeliveryError;
    public final MaterialButton buttonDeliveryMethodSave;
    public final MaterialButton buttonEditShifts;
    public final MaterialButton buttonLeaveLine;
    public final MaterialButton buttonTaskAction;
    public final FrameLayout deliveryMethodContent;
    public final FrameLayout deliveryMethodErrorContainer;
    public final ProgressBar deliveryMethodLoader;
    public final EmptyStateView emptyStateView;
    public final View errorDeliveryMethod;
    public final FrameLayout groupEditShift;
    public final FrameLayout groupTaskSearch;
    public final FrameLayout groupTasksFound;
    public final View hideCommonViews;
    public final ImageView imageIcon;
    public final View includeNewTaskFragment;
    public final ProgressBar loader;
    public final RecyclerView rvDeliveryMethod;
    public final TextView textButtonAction;
    public final TextView textTitle;
    public final MaterialButton viewInfo;
    public final ViewPager2 viewPager;
    public final ViewPager2 viewPagerAdapterController;

    public DeliveryMethodLayoutBinding(LinearLayout rootView, MaterialButton buttonCar, MaterialButton buttonDeliveryError, MaterialButton buttonDeliveryMethodSave, MaterialButton buttonEditShifts, MaterialButton buttonLeaveLine, MaterialButton buttonTaskAction, FrameLayout deliveryMethodContent, FrameLayout deliveryMethodErrorContainer, ProgressBar deliveryMethodLoader, EmptyStateView emptyStateView, View errorDeliveryMethod, FrameLayout groupEditShift, FrameLayout groupTaskSearch, FrameLayout groupTasksFound, View hideCommonViews, ImageView imageIcon, View includeNewTaskFragment, ProgressBar loader, RecyclerView rvDeliveryMethod, TextView textButtonAction, TextView textTitle, MaterialButton viewInfo, ViewPager2 viewPager, ViewPager2 viewPagerAdapterController) {
        this.rootView = rootView;
        this.buttonCar = buttonCar;
        this.buttonDeliveryError = buttonDeliveryError;
        this.buttonDeliveryMethodSave = buttonDeliveryMethodSave;
        this.buttonEditShifts = buttonEditShifts;
        this.buttonLeaveLine = buttonLeaveLine;
        this.buttonTaskAction = buttonTaskAction;
        this.deliveryMethodContent = deliveryMethodContent;
        this.deliveryMethodErrorContainer = deliveryMethodErrorContainer;
        this.deliveryMethodLoader = deliveryMethodLoader;
        this.emptyStateView = emptyStateView;
        this.errorDeliveryMethod = errorDeliveryMethod;
        this.groupEditShift = groupEditShift;
        this.groupTaskSearch = groupTaskSearch;
        this.groupTasksFound = groupTasksFound;
        this.hideCommonViews = hideCommonViews;
        this.imageIcon = imageIcon;
        this.includeNewTaskFragment = includeNewTaskFragment;
        this.loader = loader;
        this.rvDeliveryMethod = rvDeliveryMethod;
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

    public static DeliveryMethodLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeliveryMethodLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delivery_method_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeliveryMethodLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_car;
            MaterialButton buttonCar = ViewBindings.findChildViewById(rootView, id);
            if (buttonCar == null) {
                break missingId;
            }

            id = R.id.button_delivery_error;
            MaterialButton buttonDeliveryError = ViewBindings.findChildViewById(rootView, id);
            if (buttonDeliveryError == null) {
                break missingId;
            }

            id = R.id.button_delivery_method_save;
            MaterialButton buttonDeliveryMethodSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonDeliveryMethodSave == null) {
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

            id = R.id.delivery_method_content;
            FrameLayout deliveryMethodContent = ViewBindings.findChildViewById(rootView, id);
            if (deliveryMethodContent == null) {
                break missingId;
            }

            id = R.id.delivery_method_error_container;
            FrameLayout deliveryMethodErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (deliveryMethodErrorContainer == null) {
                break missingId;
            }

            id = R.id.delivery_method_loader;
            ProgressBar deliveryMethodLoader = ViewBindings.findChildViewById(rootView, id);
            if (deliveryMethodLoader == null) {
                break missingId;
            }

            id = R.id.empty_state_view;
            EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = R.id.error_delivery_method;
            View errorDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
            if (errorDeliveryMethod == null) {
                break missingId;
            }

            id = R.id.group_edit_shift;
            FrameLayout groupEditShift = ViewBindings.findChildViewById(rootView, id);
            if (groupEditShift == null) {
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

            id = R.id.hide_common_views;
            View hideCommonViews = ViewBindings.findChildViewById(rootView, id);
            if (hideCommonViews == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.include_new_task_fragment;
            View includeNewTaskFragment = ViewBindings.findChildViewById(rootView, id);
            if (includeNewTaskFragment == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.rv_delivery_method;
            RecyclerView rvDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvDeliveryMethod == null) {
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
            MaterialButton viewInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewInfo == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_pager_adapter_controller;
            ViewPager2 viewPagerAdapterController = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerAdapterController == null) {
                break missingId;
            }

            return new DeliveryMethodLayoutBinding((LinearLayout) rootView, buttonCar, buttonDeliveryError, buttonDeliveryMethodSave, buttonEditShifts, buttonLeaveLine, buttonTaskAction, deliveryMethodContent, deliveryMethodErrorContainer, deliveryMethodLoader, emptyStateView, errorDeliveryMethod, groupEditShift, groupTaskSearch, groupTasksFound, hideCommonViews, imageIcon, includeNewTaskFragment, loader, rvDeliveryMethod, textButtonAction, textTitle, viewInfo, viewPager, viewPagerAdapterController);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
