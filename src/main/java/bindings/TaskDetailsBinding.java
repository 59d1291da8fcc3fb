/*
 * Holds the views of a task details screen as passed in: a ConstraintLayout root, action and back
 * buttons, a divider, a list, title and subtitle texts and an InfoView. getRoot returns the root
 * for ViewBinding use, and nothing is inflated or looked up here.
 */
package bindings;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import ru.renlero.flex.base.presentation.view.InfoView;
import ru.renlero.flex.base.presentation.view.button.Button;

public final class TaskDetailsBinding implements ViewBinding {
  public final Button actionButton;

  public final ImageButton backButton;

  public final View divider;

  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  public final InfoView infoView;

  /**
   * Parameters come in a different order from the fields, with titleView before subtitleView and
   * infoView last; both text views share a type, so swapping them compiles silently.
   */
  public TaskDetailsBinding(ConstraintLayout root, Button actionButton,
      ImageButton backButton, View divider, RecyclerView recyclerView,
      AppCompatTextView titleView, AppCompatTextView subtitleView,
      InfoView infoView) {
    this.root = root;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.infoView = infoView;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
