/*
 * Pairs a ConstraintLayout root with an IndeterminateCheckbox child. ListBinding keeps one of
 * these as its headerBinding, reached through its checkbox field.
 */
package jalrazo;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.base.presentation.view.IndeterminateCheckbox;

import androidx.viewbinding.ViewBinding;

public final class CheckboxBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final IndeterminateCheckbox checkbox;

    public CheckboxBinding(ConstraintLayout constraintLayout, IndeterminateCheckbox indeterminateCheckbox) {
        this.root = constraintLayout;
        this.checkbox = indeterminateCheckbox;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
