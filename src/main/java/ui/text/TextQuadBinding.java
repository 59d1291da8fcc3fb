/*
 * Holds a ConstraintLayout root and three AppCompatTextView children named first, second and
 * third. The constructor stores them in argument order, and getRoot returns the layout.
 */
package ui.text;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextQuadBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView first;

  public final AppCompatTextView second;

  public final AppCompatTextView third;

  /**
   * All three text arguments share a type, so swapping them compiles but binds the wrong view.
   */
  public TextQuadBinding(ConstraintLayout root, AppCompatTextView first,
      AppCompatTextView second, AppCompatTextView third) {
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
