/*
 * Keeps a CoordinatorLayout root and three views inside it: a Button, a ProgressBar and a divider.
 * The constructor stores them unchanged, and getRoot returns the coordinator layout.
 */
package ui.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.renlero.flex.base.presentation.view.button.Button;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorProgressBinding implements ViewBinding {
  public final CoordinatorLayout root;

  public final Button button;

  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, so any view kind fits here, and callers only get View methods unless
   * they cast.
   */
  public final View divider;

  public CoordinatorProgressBinding(CoordinatorLayout root, Button button,
      ProgressBar progressBar, View divider) {
    this.root = root;
    this.button = button;
    this.progressBar = progressBar;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
