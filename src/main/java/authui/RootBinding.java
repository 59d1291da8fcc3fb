/*
 * Inflates the app's root layout resource and holds it as a ConstraintLayout that getRoot returns.
 */
package authui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {
    public final ConstraintLayout root;

    public RootBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    /**
     * Inflates with a null parent and no attachment, so no parent layout params apply. The cast
     * fails if the layout's root is not a ConstraintLayout.
     */
    public static RootBinding inflate(LayoutInflater inflater) {
        return new RootBinding((ConstraintLayout) inflater.inflate(ru.renlero.flex.R.layout.ozon_id_root, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
