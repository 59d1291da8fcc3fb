/*
 * Holds a ConstraintLayout root with two AppCompatTextView children, title and subtitle. getRoot
 * returns the layout, not either text view.
 */
package ui.text;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextTripleBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  /**
   * title and subtitle share a type, so passing them in swapped order compiles but binds each
   * field to the other view.
   */
  public TextTripleBinding(ConstraintLayout root, AppCompatTextView title,
      AppCompatTextView subtitle) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
