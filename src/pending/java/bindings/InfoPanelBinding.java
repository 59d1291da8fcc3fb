package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import binding.RootBinding;

public final class InfoPanelBinding implements RootBinding {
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
