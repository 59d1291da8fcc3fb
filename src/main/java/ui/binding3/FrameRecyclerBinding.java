/*
 * Holds a FrameLayout root and the RecyclerView inside it, exposed as list. getRoot returns the
 * frame, so the list itself never serves as the root.
 */
package ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {
  public final FrameLayout root;

  public final RecyclerView list;

  public FrameRecyclerBinding(FrameLayout root, RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
