/*
 * Holds a LinearLayout root with a RecyclerView and a nested CheckboxBinding used as its header.
 */
package jalrazo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final CheckboxBinding headerBinding;

    /**
     * The header is a whole binding, not a view, so code reaches its checkbox through
     * headerBinding.checkbox.
     */
    public ListBinding(LinearLayout linearLayout, RecyclerView recyclerView, CheckboxBinding checkboxBinding) {
        this.root = linearLayout;
        this.recyclerView = recyclerView;
        this.headerBinding = checkboxBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
