/*
 * Holds a ConstraintLayout root and four AppCompatTextView children named first through fourth.
 * The constructor stores them in argument order, and getRoot returns the layout.
 */
package ui.text;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextQuintBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView first;

  public final AppCompatTextView second;

  public final AppCompatTextView third;

  public final AppCompatTextView fourth;

  /**
   * The four text arguments share one type, so their order alone decides which view each field
   * refers to.
   */
  public TextQuintBinding(ConstraintLayout root, AppCompatTextView first,
      AppCompatTextView second, AppCompatTextView third, AppCompatTextView fourth) {
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
