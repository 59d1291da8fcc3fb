/*
 * Maps a ButtonType to the Android style resource used to render the button. A null type, and any
 * constant that has no case of its own, gets the preset Button_ActionPrimary. In the shown enum,
 * ACTION_PRIMARY is the only constant without a case.
 */
package ui.button2;

import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.R;

public final class ButtonStyles {
   public static final int getStyleRes(@Nullable ButtonType type) {
      int styleRes = R.style.Button_ActionPrimary;
      // The null check has to come before the switch, because switching on a null enum reference
      // throws NullPointerException.
      if (type == null) {
         return styleRes;
      }
       // A new ButtonType constant added without a case here silently gets the ActionPrimary style
       // instead of failing, so each new constant needs its own case.
       switch (type) {
           case GOSUSLUGI:
               styleRes = R.style.Button_Gosuslugi;
               break;
           case BIG_PROMO:
               styleRes = R.style.Button_BigPromo;
               break;
           case FRESH_PRIMARY:
               styleRes = R.style.Button_FreshPrimary;
               break;
           case POSITIVE_PRIMARY:
               styleRes = R.style.Button_PositivePrimary;
               break;
           case APPLE:
               styleRes = R.style.Button_Apple;
               break;
           case TRANSPARENT:
               styleRes = R.style.Button_Transparent;
               break;
           case ACTION_SECONDARY:
               styleRes = R.style.Button_ActionSecondary;
               break;
           case ACTION_TERTIARY:
               styleRes = R.style.Button_ActionTertiary;
               break;
           case ACCENT_PRIMARY:
               styleRes = R.style.Button_AccentPrimary;
               break;
           case ACCENT_SECONDARY:
               styleRes = R.style.Button_AccentSecondary;
               break;
           case NEUTRAL_SECONDARY:
               styleRes = R.style.Button_NeutralSecondary;
               break;
           case NEUTRAL_TERTIARY:
               styleRes = R.style.Button_NeutralTertiary;
               break;
           case NEGATIVE_SECONDARY:
               styleRes = R.style.Button_NegativeSecondary;
               break;
       }

      return styleRes;
   }
}
