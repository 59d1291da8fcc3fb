package ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Has the same fields as TextPairBinding but is a separate type, so the two layouts stay apart.
 */
public final class TextPairAltBinding implements ViewBinding {
  public final AppCompatTextView root;

  public final AppCompatTextView subtitle;

  public TextPairAltBinding(AppCompatTextView root, AppCompatTextView subtitle) {
    this.root = root;
    this.subtitle = subtitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
