/*
 * Wraps an outer FrameLayout and an inner FrameLayout exposed as container. getRoot returns the
 * outer frame, not the container.
 */
package ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DoubleFrameBinding implements ViewBinding {
  public final FrameLayout root;

  public final FrameLayout container;

  public DoubleFrameBinding(FrameLayout root, FrameLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
