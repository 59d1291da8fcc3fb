/*
 * Inflates the item_week layout and wraps its root ConstraintLayout. Attaching to a parent is
 * optional and is done by hand after inflating.
 */
package jalrazo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.renlero.flex.R;

public final class ContainerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ContainerBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** A date picker week row (item_week): seven day cells. */
    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the parent only supplies layout params. When
        // attachToParent is true, the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the root of item_week is not a ConstraintLayout.
        return new ContainerBinding((ConstraintLayout) root);
    }
}
