/*
 * Binds the paging error item layout. inflate loads the layout detached from the parent, looks up
 * the retry button by ID and fails at once when the button is absent. The result holds the
 * FrameLayout root and that button.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.renlero.flex.R;
import ru.renlero.flex.base.presentation.view.button.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagingErrorBinding implements ViewBinding {
  public final FrameLayout root;

  public final Button retryButton;

  public PagingErrorBinding(FrameLayout root, Button retryButton) {
    this.root = root;
    this.retryButton = retryButton;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static PagingErrorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing false means parent only supplies layout params. The caller, such as a list adapter,
    // must add the view itself.
    View root = inflater.inflate(R.layout.item_paging_error, parent, false);
    int id = R.id.retry_button;
    Button retryButton = ViewBindings.findChildViewById(root, id);
    // A layout lacking this ID gives null here. Resolving the ID's resource name makes the
    // exception name the missing view.
    if (retryButton == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root element to be a FrameLayout, otherwise a
    // ClassCastException is thrown.
    return new PagingErrorBinding((FrameLayout) root, retryButton);
  }
}
