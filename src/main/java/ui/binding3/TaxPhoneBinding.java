/*
 * Holds two TaxPhoneUnboundView references. getRoot returns first, so first acts as the root, and
 * second is reached only through its field.
 */
package ui.binding3;

import android.view.View;

import ru.renlero.flex.selfemployed.presentation.tax.checklist.view.TaxPhoneUnboundView;

import androidx.viewbinding.ViewBinding;

public final class TaxPhoneBinding implements ViewBinding {
  public final TaxPhoneUnboundView first;

  public final TaxPhoneUnboundView second;

  public TaxPhoneBinding(TaxPhoneUnboundView first, TaxPhoneUnboundView second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final View getRoot() {
    return first;
  }
}
