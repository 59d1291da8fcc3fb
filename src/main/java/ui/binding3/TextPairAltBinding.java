/*
 * Binds the notification date header. inflate loads the layout detached, optionally adds it to the
 * parent afterwards and wraps the single text view.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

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

  /** The notification list's date header (layout/item_tax_notification_date.xml): one text view, root and subtitle. */
  public static TextPairAltBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps root as the inflated text view. Passing
    // true to inflate would instead return the parent.
    View root = inflater.inflate(ru.renlero.flex.R.layout.item_tax_notification_date, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    AppCompatTextView text = (AppCompatTextView) root;
    // root and subtitle are the same object, so text set through either field changes the other.
    return new TextPairAltBinding(text, text);
  }
}
