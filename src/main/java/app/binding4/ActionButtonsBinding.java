/*
 * Holds a constraint-layout root and three buttons as a view binding, so callers reach each child
 * through a field; getRoot returns the layout passed in first.
 */
package app.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.base.presentation.view.button.Button;

public final class ActionButtonsBinding implements androidx.viewbinding.ViewBinding {
    public final Button primaryButton;
    public final ConstraintLayout root;
    public final Button secondaryButton;
    public final Button tertiaryButton;

    /**
     * The arguments run layout, primary, secondary, tertiary, which is not the order the fields
     * are declared in.
     */
    public ActionButtonsBinding(ConstraintLayout constraintLayout, Button primaryButton, Button secondaryButton, Button tertiaryButton) {
        this.root = constraintLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
