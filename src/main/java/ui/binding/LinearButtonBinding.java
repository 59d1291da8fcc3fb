/*
 * Pairs a single button with its LinearLayoutCompat root; both are fixed at construction, and
 * getRoot hands back the root.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import ru.renlero.flex.base.presentation.view.button.Button;

import androidx.viewbinding.ViewBinding;

public final class LinearButtonBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final Button button;

    public LinearButtonBinding(LinearLayoutCompat root, Button button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
