/*
 * Gives typed access to the views of the new-task card, including the block bound by
 * IncludeNewTaskButtonsBinding. inflate builds the view tree and passes its root to bind. bind
 * looks up each child by id in a fixed order, stops at the first one that is missing, and hands
 * the results to the constructor with the root cast to LinearLayout. The included block is first
 * found as a plain View and is then bound by its own class, so the lookup here and the lookup
 * there both have to succeed.
 */
package ru.renlero.flex.flextasklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;
import ru.renlero.flex.base.presentation.view.InfoView;

/**
 * Binds layout/fragment_new_task.xml (the offered task's card): one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentNewTaskBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageCopy;
    /**
     * A second binding rather than a view, holding the included layout's accept button and timer.
     * Reach them through this field; its own getRoot is the included LinearLayout.
     */
    public final IncludeNewTaskButtonsBinding includeNewTaskButtons;
    public final LinearLayout newTasksContainer;
    public final TextView textAddress;
    public final TextView textName;
    public final TextView textPrice;
    public final TextView textPriceInf;
    public final TextView textQuantity;
    public final TextView textTitlePoints;
    public final TextView textWay;
    public final TextView textWayInf;
    public final TextView textWeight;
    public final InfoView viewInfoNewTask;

    public FragmentNewTaskBinding(LinearLayout rootView, ImageView imageCopy, IncludeNewTaskButtonsBinding includeNewTaskButtons, LinearLayout newTasksContainer, TextView textAddress, TextView textName, TextView textPrice, TextView textPriceInf, TextView textQuantity, TextView textTitlePoints, TextView textWay, TextView textWayInf, TextView textWeight, InfoView viewInfoNewTask) {
        this.rootView = rootView;
        this.imageCopy = imageCopy;
        this.includeNewTaskButtons = includeNewTaskButtons;
        this.newTasksContainer = newTasksContainer;
        this.textAddress = textAddress;
        this.textName = textName;
        this.textPrice = textPrice;
        this.textPriceInf = textPriceInf;
        this.textQuantity = textQuantity;
        this.textTitlePoints = textTitlePoints;
        this.textWay = textWay;
        this.textWayInf = textWayInf;
        this.textWeight = textWeight;
        this.viewInfoNewTask = viewInfoNewTask;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNewTaskBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are ignored and the view is
        // left unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentNewTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout parameters. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_new_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewTaskBinding bind(View rootView) {
        // Holds the id that failed when a break leaves the block, so the exception can report it.
        int id;
        missingId: {
            id = R.id.image_copy;
            ImageView imageCopy = ViewBindings.findChildViewById(rootView, id);
            if (imageCopy == null) {
                break missingId;
            }

            id = R.id.include_new_task_buttons;
            // Fetched as a plain View because only the included layout's root needs to exist here;
            // its class is checked inside IncludeNewTaskButtonsBinding.bind.
            View includeNewTaskButtonsView = ViewBindings.findChildViewById(rootView, id);
            if (includeNewTaskButtonsView == null) {
                break missingId;
            }
            // If button_accept_offer or timer_v is missing, this call throws with that inner id
            // and nothing here catches it. Because it runs before new_tasks_container is looked
            // up, an inner failure is reported ahead of any later missing id in this layout.
            IncludeNewTaskButtonsBinding includeNewTaskButtons = IncludeNewTaskButtonsBinding.bind(includeNewTaskButtonsView);

            id = R.id.new_tasks_container;
            LinearLayout newTasksContainer = ViewBindings.findChildViewById(rootView, id);
            if (newTasksContainer == null) {
                break missingId;
            }

            id = R.id.text_address;
            TextView textAddress = ViewBindings.findChildViewById(rootView, id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_price;
            TextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.text_price_inf;
            TextView textPriceInf = ViewBindings.findChildViewById(rootView, id);
            if (textPriceInf == null) {
                break missingId;
            }

            id = R.id.text_quantity;
            TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textQuantity == null) {
                break missingId;
            }

            id = R.id.text_title_points;
            TextView textTitlePoints = ViewBindings.findChildViewById(rootView, id);
            if (textTitlePoints == null) {
                break missingId;
            }

            id = R.id.text_way;
            TextView textWay = ViewBindings.findChildViewById(rootView, id);
            if (textWay == null) {
                break missingId;
            }

            id = R.id.text_way_inf;
            TextView textWayInf = ViewBindings.findChildViewById(rootView, id);
            if (textWayInf == null) {
                break missingId;
            }

            id = R.id.text_weight;
            TextView textWeight = ViewBindings.findChildViewById(rootView, id);
            if (textWeight == null) {
                break missingId;
            }

            id = R.id.view_info_new_task;
            InfoView viewInfoNewTask = ViewBindings.findChildViewById(rootView, id);
            if (viewInfoNewTask == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a LinearLayout.
            return new FragmentNewTaskBinding((LinearLayout) rootView, imageCopy, includeNewTaskButtons, newTasksContainer, textAddress, textName, textPrice, textPriceInf, textQuantity, textTitlePoints, textWay, textWayInf, textWeight, viewInfoNewTask);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a binding with a null field, so every field of an object
        // built by bind is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
