/*
 * Wraps any single View as a binding whose getRoot returns that same view. ChecklistBinding nests
 * three of these.
 */
package ui.binding3;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderBinding implements ViewBinding {
  public final View root;

  public ViewHolderBinding(View root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
