/*
 * Gives typed access to a two-view block, an accept button and a TimerView, inside a LinearLayout
 * root. It is bound on its own through inflate, or through bind on the included view, as
 * FragmentNewTaskBinding does. bind checks button_accept_offer first and then timer_v, and throws
 * on the first one that is missing.
 */
package ru.renlero.flex.flextasklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;
import ru.renlero.flex.base.presentation.view.timer.TimerView;

/**
 * Binds layout/include_new_task_buttons.xml (the offer's accept button and countdown): one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class IncludeNewTaskButtonsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton buttonAcceptOffer;
    /**
     * A TimerView from the app's own view package. bind only succeeds if the view at timer_v is of
     * that class.
     */
    public final TimerView timerV;

    public IncludeNewTaskButtonsBinding(LinearLayout rootView, MaterialButton buttonAcceptOffer, TimerView timerV) {
        this.rootView = rootView;
        this.buttonAcceptOffer = buttonAcceptOffer;
        this.timerV = timerV;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeNewTaskButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeNewTaskButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach; addView does it when asked, so a null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.include_new_task_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeNewTaskButtonsBinding bind(View rootView) {
        // After a break this names the missing view. When this bind runs from
        // FragmentNewTaskBinding, its exception carries the inner id, not the include's id.
        int id;
        missingId: {
            id = R.id.button_accept_offer;
            MaterialButton buttonAcceptOffer = ViewBindings.findChildViewById(rootView, id);
            if (buttonAcceptOffer == null) {
                break missingId;
            }

            id = R.id.timer_v;
            TimerView timerV = ViewBindings.findChildViewById(rootView, id);
            if (timerV == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a LinearLayout.
            return new IncludeNewTaskButtonsBinding((LinearLayout) rootView, buttonAcceptOffer, timerV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
