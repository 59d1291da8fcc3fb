/*
 * Wraps a layout of a RecyclerView inside a ConstraintLayout root; CourierMemoBinding holds one as
 * its listBlock, reaching the list through recyclerView and the container through getRoot.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public RecyclerBinding(ConstraintLayout layout, RecyclerView recyclerView) {
        this.rootLayout = layout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
