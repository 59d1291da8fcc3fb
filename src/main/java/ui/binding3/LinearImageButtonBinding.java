/*
 * Holds a LinearLayout root and an ImageButton named closeButton. getRoot returns the linear
 * layout, and the button is reached through its public field.
 */
package ui.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearImageButtonBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageButton closeButton;

  public LinearImageButtonBinding(LinearLayout root, ImageButton closeButton) {
    this.root = root;
    this.closeButton = closeButton;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
