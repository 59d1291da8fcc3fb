/*
 * Wraps the delivery-method picker's view tree. inflate builds it from
 * R.layout.delivery_method_layout and may add it to a parent. bind then looks up seven views by id
 * in a fixed order and returns a binding holding them, or throws naming the first id it could not
 * find. The root is kept as a plain View and never cast, so bind accepts a root of any view type
 * as long as the ids are found under it.
 */
package ru.renlero.flex.flextasklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/delivery_method_layout.xml (the delivery-method picker merged into the task list): one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class DeliveryMethodLayoutBinding implements ViewBinding {
    /**
     * Typed View, so getRoot returns it without narrowing and bind needs no cast.
     */
    private final View rootView;
    public final MaterialButton buttonDeliveryError;
    public final MaterialButton buttonDeliveryMethodSave;
    public final LinearLayout deliveryMethodContent;
    public final LinearLayout deliveryMethodErrorContainer;
    public final ProgressBar deliveryMethodLoader;
    public final TextView errorDeliveryMethod;
    public final RecyclerView rvDeliveryMethod;

    public DeliveryMethodLayoutBinding(View rootView, MaterialButton buttonDeliveryError, MaterialButton buttonDeliveryMethodSave, LinearLayout deliveryMethodContent, LinearLayout deliveryMethodErrorContainer, ProgressBar deliveryMethodLoader, TextView errorDeliveryMethod, RecyclerView rvDeliveryMethod) {
        this.rootView = rootView;
        this.buttonDeliveryError = buttonDeliveryError;
        this.buttonDeliveryMethodSave = buttonDeliveryMethodSave;
        this.deliveryMethodContent = deliveryMethodContent;
        this.deliveryMethodErrorContainer = deliveryMethodErrorContainer;
        this.deliveryMethodLoader = deliveryMethodLoader;
        this.errorDeliveryMethod = errorDeliveryMethod;
        this.rvDeliveryMethod = rvDeliveryMethod;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DeliveryMethodLayoutBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment: the root is created without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static DeliveryMethodLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, so addView below does the
        // attaching. parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.delivery_method_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeliveryMethodLayoutBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup. When a lookup returns null and breaks out, id holds
        // the missing view's id for the message below, and views after the first missing one are
        // not searched.
        missingId: {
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

            id = R.id.delivery_method_content;
            // findChildViewById is generic, so the result is cast to LinearLayout on assignment. A
            // view of another type under this id throws ClassCastException rather than taking the
            // break path.
            LinearLayout deliveryMethodContent = ViewBindings.findChildViewById(rootView, id);
            if (deliveryMethodContent == null) {
                break missingId;
            }

            id = R.id.delivery_method_error_container;
            LinearLayout deliveryMethodErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (deliveryMethodErrorContainer == null) {
                break missingId;
            }

            id = R.id.delivery_method_loader;
            // The loader, the content container and the error container are all required; a layout
            // variant lacking any one of them fails here rather than later.
            ProgressBar deliveryMethodLoader = ViewBindings.findChildViewById(rootView, id);
            if (deliveryMethodLoader == null) {
                break missingId;
            }

            id = R.id.error_delivery_method;
            TextView errorDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
            if (errorDeliveryMethod == null) {
                break missingId;
            }

            id = R.id.rv_delivery_method;
            RecyclerView rvDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvDeliveryMethod == null) {
                break missingId;
            }

            // The root is passed through uncast, in the same position as in the constructor's
            // parameter list; the two LinearLayout arguments must keep their order, since swapping
            // them would still compile.
            return new DeliveryMethodLayoutBinding(rootView, buttonDeliveryError, buttonDeliveryMethodSave, deliveryMethodContent, deliveryMethodErrorContainer, deliveryMethodLoader, errorDeliveryMethod, rvDeliveryMethod);
        }
        // Example: if only the last lookup failed, the name reads <package>:id/rv_delivery_method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
