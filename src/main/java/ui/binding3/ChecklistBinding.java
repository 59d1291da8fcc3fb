/*
 * Keeps a reference to each view of a checklist-style layout. The root is a LinearLayout, and
 * inside it are a title, three nested ViewHolderBinding items, several rows, nine text values, an
 * icon and an action button. The constructor stores every reference as given. getRoot hands back
 * the outer LinearLayout.
 */
package ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.renlero.flex.base.presentation.view.button.Button;

import androidx.viewbinding.ViewBinding;

public final class ChecklistBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatTextView titleView;

  /**
   * A nested binding rather than a view. Its own getRoot supplies the item's view.
   */
  public final ViewHolderBinding firstItem;

  public final LinearLayout firstRow;

  public final AppCompatTextView firstValue;

  public final ViewHolderBinding secondItem;

  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;

  public final AppCompatTextView thirdValue;

  public final AppCompatTextView fourthValue;

  public final AppCompatImageView icon;

  public final AppCompatTextView fifthValue;

  public final Button actionButton;

  public final AppCompatTextView sixthValue;

  public final AppCompatTextView seventhValue;

  public final AppCompatTextView eighthValue;

  public final AppCompatTextView ninthValue;

  public final LinearLayout footerRow;

  public final ViewHolderBinding footerItem;

  /**
   * Arguments are positional and many share a type: nine text views, five LinearLayouts and three
   * nested bindings. Swapping two of them still compiles but binds the wrong view. No argument is
   * null-checked.
   */
  public ChecklistBinding(LinearLayout root, AppCompatTextView titleView, ViewHolderBinding


                                                   firstItem, LinearLayout firstRow, AppCompatTextView firstValue,
      ViewHolderBinding secondItem, LinearLayout secondRow, LinearLayout thirdRow,
      AppCompatTextView thirdValue, AppCompatTextView fourthValue, AppCompatImageView icon,
      AppCompatTextView fifthValue, Button actionButton, AppCompatTextView sixthValue,
      AppCompatTextView seventhValue, AppCompatTextView eighthValue, AppCompatTextView ninthValue,
      LinearLayout footerRow, ViewHolderBinding footerItem) {
    this.root = root;
    this.titleView = titleView;
    this.firstItem = firstItem;
    this.firstRow = firstRow;
    this.firstValue = firstValue;
    this.secondItem = secondItem;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.icon = icon;
    this.fifthValue = fifthValue;
    this.actionButton = actionButton;
    this.sixthValue = sixthValue;
    this.seventhValue = seventhValue;
    this.eighthValue = eighthValue;
    this.ninthValue = ninthValue;
    this.footerRow = footerRow;
    this.footerItem = footerItem;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
