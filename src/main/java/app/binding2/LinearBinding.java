/*
 * Minimal binding whose single field is the LinearLayout root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public LinearBinding(LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    /**
     * Casts without a null check. A null root yields a binding with a null root, and a view that
     * is not a LinearLayout throws ClassCastException.
     */
    public static LinearBinding bind(View rootView) {
        return new LinearBinding((LinearLayout) rootView);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
