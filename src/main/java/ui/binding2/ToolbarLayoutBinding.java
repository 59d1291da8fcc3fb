/*
 * View binding for a ConstraintLayout root containing a Toolbar; getRoot returns the layout.
 */
package ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(ConstraintLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
