package jalrazo;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only its root ConstraintLayout, which getRoot returns unchanged.
 */
public final class ContainerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ContainerBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
