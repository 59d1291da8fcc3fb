/*
 * Wraps a layout whose ConstraintLayout root holds one action button, and builds that wrapper from
 * an inflated root view through bind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.base.presentation.view.button.Button;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {

    public final Button actionButton;

    public final ConstraintLayout rootLayout;

    public ButtonBinding(ConstraintLayout layout, Button button) {
        rootLayout = layout;
        actionButton = button;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Binds a layout whose root is the ConstraintLayout that holds the action_button. */
    public static ButtonBinding bind(View rootView) {
        Button button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.renlero.flex.R.id.action_button);
        // Throws with the resource name of the missing ID rather than return a binding that holds
        // a null button.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ru.renlero.flex.R.id.action_button)));
        }
        // The cast throws ClassCastException when the root view is not a ConstraintLayout.
        return new ButtonBinding((ConstraintLayout) rootView, button);
    }
}
