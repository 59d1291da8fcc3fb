/*
 * Serves two layouts with one type. One constructor takes a linear layout with base-library
 * buttons and sets variant 0. The other takes an image view and a radio button view and sets
 * variant 1. Fields are typed as View or android Button so both sets fit, which means both button
 * classes must extend android.widget.Button. getRoot returns container in both cases.
 */
package ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegRadioButtonView;

import androidx.viewbinding.ViewBinding;

public final class RadioButtonBinding implements ViewBinding {
  // Which of the two layouts this binding wraps: 0 for the linear one, 1 for the radio button one.
  public final int variant;

  public final View container;

  public final View image;

  public final Button button;

  public final View secondaryView;

  public final AppCompatTextView label;

  /**
   * Radio variant: image is an AppCompatImageView and button a SelfRegRadioButtonView. variant is
   * fixed to 1, so getRoot takes the default branch.
   */
  public RadioButtonBinding(View container, AppCompatImageView image, SelfRegRadioButtonView button,
      View secondaryView, AppCompatTextView label) {
    this.variant = 1;
    this.container = container;
    this.image = image;
    this.button = button;
    this.secondaryView = secondaryView;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    // Both branches return the same container object. The variant 0 cast cannot fail, because that
    // constructor accepts only a LinearLayout.
    int variant = this.variant;
    View container = this.container;
    switch (variant) {
      case 0:
        container = (LinearLayout) container;
        break;
      default:
        break;
    }
    return container;
  }

  /**
   * Parameter order differs from the other constructor: here label comes before secondaryView, and
   * both buttons use the base-library Button type.
   */
  public RadioButtonBinding(LinearLayout container, LinearLayout image,
      ru.renlero.flex.base.presentation.view.button.Button button, AppCompatTextView label,
      ru.renlero.flex.base.presentation.view.button.Button secondaryView) {
    this.variant = 0;
    this.container = container;
    this.image = image;
    this.button = button;
    this.label = label;
    this.secondaryView = secondaryView;
  }
}
