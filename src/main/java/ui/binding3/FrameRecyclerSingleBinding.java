/*
 * Exposes a FrameLayout as the root of its layout and returns it from getRoot. The frame is the
 * binding's single public field.
 */
package ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerSingleBinding implements ViewBinding {
  public final FrameLayout root;

  public FrameRecyclerSingleBinding(FrameLayout root, RecyclerView list) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
