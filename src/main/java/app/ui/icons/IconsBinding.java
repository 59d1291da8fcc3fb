/*
 * View binding for a layout whose ConstraintLayout root holds four image views. It only stores the
 * references given to its constructor and returns the root as the binding's view.
 */
package app.ui.icons;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconFourth;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatImageView iconThird;

    /**
     * Parameters come in first, second, third, fourth order, which differs from the field
     * declaration order, so callers must pass views in this order.
     */
    public IconsBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView iconFirst,
            @NonNull AppCompatImageView iconSecond,
            @NonNull AppCompatImageView iconThird,
            @NonNull AppCompatImageView iconFourth) {
        this.root = root;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
