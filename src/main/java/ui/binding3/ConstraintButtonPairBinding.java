/*
 * Holds a ConstraintLayout root and one Button, with the same shape as ConstraintButtonBinding.
 * getRoot returns the layout, and the button is reached through its field.
 */
package ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.base.presentation.view.button.Button;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonPairBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Button button;

  public ConstraintButtonPairBinding(ConstraintLayout root, Button button) {
    this.root = root;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
