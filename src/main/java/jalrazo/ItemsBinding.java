/*
 * Holds the views of a list screen under a ConstraintLayout root: a title, a RecyclerView of
 * items, a divider and one primary button.
 */
package jalrazo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.renlero.flex.base.presentation.view.button.Button;

import androidx.viewbinding.ViewBinding;

public final class ItemsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button primaryButton;
    public final RecyclerView itemsList;
    public final AppCompatTextView titleText;
    public final View divider;

    /**
     * Each type appears once except ConstraintLayout, so argument order maps directly to the
     * fields. divider is a plain View, and any view type can fill it.
     */
    public ItemsBinding(ConstraintLayout constraintLayout, Button button, RecyclerView recyclerView, AppCompatTextView appCompatTextView, View view) {
        this.root = constraintLayout;
        this.primaryButton = button;
        this.itemsList = recyclerView;
        this.titleText = appCompatTextView;
        this.divider = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
