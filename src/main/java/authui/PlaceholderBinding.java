/*
 * Binding for a placeholder layout rooted in a ConstraintLayout. getRoot returns that layout, and
 * no child view is kept as a field.
 */
package authui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.android.atom.icon.IconView;
import ru.renlero.android.atom.image.ImageFixed;
import ru.renlero.android.atom.text.QuameToV2View;
import ru.renlero.android.controls.button.ButtonView;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Of the seven arguments, only constraintLayout is stored. The buttons, icon, image and two
     * text views are accepted but are not reachable through this binding.
     */
    public PlaceholderBinding(ConstraintLayout constraintLayout, ButtonView buttonView, IconView iconView, ImageFixed imageFixed, ButtonView buttonView2, QuameToV2View quameToV2View, QuameToV2View quameToV2View2) {
        this.root = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
