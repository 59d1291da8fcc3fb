/*
 * Pairs a ConstraintLayout root with the single Button inside it. getRoot returns the layout, and
 * callers reach the button through its public field.
 */
package ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.base.presentation.view.button.Button;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Button button;

  public ConstraintButtonBinding(ConstraintLayout root, Button button) {
    this.root = root;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
