/*
 * Binds a layout whose root element is itself a ProgressBar. inflate loads the layout without
 * attaching it to the parent and wraps the root.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import ru.renlero.flex.R;

import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {
  public final ProgressBar root;

  public ProgressItemBinding(ProgressBar root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_base_progress, parent, false);
    // Guards the inflation result so that a null root fails with a named message rather than
    // later.
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout's root element to be a ProgressBar.
    return new ProgressItemBinding((ProgressBar) root);
  }
}
