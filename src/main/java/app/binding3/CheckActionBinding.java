/*
 * Holds the views of one inflated layout, a constraint layout root with an action button inside
 * it, and returns that root through the view-binding contract.
 */
package app.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.base.presentation.view.button.Button;

public final class CheckActionBinding implements androidx.viewbinding.ViewBinding {

    public final Button actionButton;

    public final ConstraintLayout rootLayout;

    public CheckActionBinding(ConstraintLayout rootLayout, Button actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
