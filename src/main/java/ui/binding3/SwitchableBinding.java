/*
 * Holds a ConstraintLayout root with an image, a divider, a child container and a caller-supplied
 * type tag. The switch in getRoot has only a default branch, so root is returned for any type
 * value. type matters only to code that reads the public field.
 */
package ui.binding3;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableBinding implements ViewBinding {
  // Which layout variant this binding was created for.
  public final int type;

  public final ConstraintLayout root;

  public final AppCompatImageView image;

  public final View divider;

  /**
   * Typed as a ViewGroup, so any layout kind can be passed in as the container.
   */
  public final ViewGroup container;

  public SwitchableBinding(ConstraintLayout root, AppCompatImageView image, View divider,
      ViewGroup container, int type) {
    this.type = type;
    this.root = root;
    this.image = image;
    this.divider = divider;
    this.container = container;
  }

  @Override
  public final View getRoot() {
    int type = this.type;
    ConstraintLayout root = this.root;
    switch (type) {
      default:
        return root;
    }
  }
}
