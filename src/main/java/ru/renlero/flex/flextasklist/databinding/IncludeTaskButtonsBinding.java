/*
 * Gives typed access to four action buttons held in a LinearLayout. Only bind is offered, so the
 * caller supplies a view that is already inflated. bind looks up the buttons in the order state,
 * route, call, problem, and throws on the first one that is missing.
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

/**
 * Binds layout/include_task_buttons.xml (the task screen's action buttons).
 */
public final class IncludeTaskButtonsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast, and returned by getRoot.
     */
    private final LinearLayout rootView;
    public final MaterialButton buttonState;
    public final MaterialButton buttonRoute;
    public final MaterialButton buttonCall;
    public final MaterialButton buttonProblem;

    public IncludeTaskButtonsBinding(LinearLayout rootView, MaterialButton buttonState, MaterialButton buttonRoute, MaterialButton buttonCall, MaterialButton buttonProblem) {
        this.rootView = rootView;
        this.buttonState = buttonState;
        this.buttonRoute = buttonRoute;
        this.buttonCall = buttonCall;
        this.buttonProblem = buttonProblem;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout with all four ids below it. Its children are searched for
     * each id, so the root itself cannot match an id.
     */
    public static IncludeTaskButtonsBinding bind(View rootView) {
        // Keeps the last id tried, so the message names the first missing button in the order
        // given above.
        int id;
        missingId: {
            id = R.id.button_state;
            MaterialButton buttonState = ViewBindings.findChildViewById(rootView, id);
            if (buttonState == null) {
                break missingId;
            }
            id = R.id.button_route;
            MaterialButton buttonRoute = ViewBindings.findChildViewById(rootView, id);
            if (buttonRoute == null) {
                break missingId;
            }
            id = R.id.button_call;
            MaterialButton buttonCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonCall == null) {
                break missingId;
            }
            id = R.id.button_problem;
            MaterialButton buttonProblem = ViewBindings.findChildViewById(rootView, id);
            if (buttonProblem == null) {
                break missingId;
            }
            // Throws ClassCastException if the bound view is not a LinearLayout.
            return new IncludeTaskButtonsBinding((LinearLayout) rootView, buttonState, buttonRoute, buttonCall, buttonProblem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than letting a null field through, so every button in a built binding is
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
