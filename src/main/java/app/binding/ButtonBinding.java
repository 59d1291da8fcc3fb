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
}
