/*
 * Holds the views of a panel as passed in: a LinearLayout root and three text views for title,
 * value and caption. getRoot returns that root so the class can stand wherever a ViewBinding is
 * expected; it inflates nothing itself.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {
  public final AppCompatTextView captionView;

  public final LinearLayout root;

  public final AppCompatTextView titleView;

  public final AppCompatTextView valueView;

  public InfoPanelBinding(LinearLayout root, AppCompatTextView titleView,
      AppCompatTextView valueView, AppCompatTextView captionView) {
    this.root = root;
    this.titleView = titleView;
    this.valueView = valueView;
    this.captionView = captionView;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
