/*
 * Holds an AppCompatTextView root and a second text view called subtitle. getRoot returns the root
 * text view, which is stored as given.
 */
package ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  public final AppCompatTextView root;

  public final AppCompatTextView subtitle;

  public TextPairBinding(AppCompatTextView root, AppCompatTextView subtitle) {
    this.root = root;
    this.subtitle = subtitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
