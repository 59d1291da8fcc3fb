/*
 * Wraps a list layout made of a ConstraintLayout root, a RecyclerView and a constraint Group over
 * part of the screen.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CourierListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Setting this Group's visibility applies to every view it references in one call.
     */
    public final Group contentGroup;

    public final RecyclerView recyclerView;

    public CourierListBinding(ConstraintLayout layout, Group group, RecyclerView view) {
        this.rootLayout = layout;
        this.contentGroup = group;
        this.recyclerView = view;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
