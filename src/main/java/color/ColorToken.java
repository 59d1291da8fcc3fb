/*
 * Enumerates color tokens, each pairing an Android color resource id from the app's R class with a
 * string name that always starts with "bg". Constants sit in numbered groups sharing a prefix,
 * such as BG_SALE_1 and BG_SALE_2, so within each group declaration order, and thus ordinal(),
 * follows the numbers.
 */
package color;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.R;

public enum ColorToken {
   /**
    * Each tokenName is the constant name in lower camel case, e.g. BG_SALE_1 gives bgSale1;
    * nothing here derives or checks it, so a new constant's name is whatever is typed.
    */
   BG_SALE_1(R.color.bg_sale_1, "bgSale1"),
   BG_SALE_2(R.color.bg_sale_2, "bgSale2"),
   BG_GIFT_1(R.color.bg_gift_1, "bgGift1"),
   BG_GIFT_2(R.color.bg_gift_2, "bgGift2"),
   BG_SOCIAL_PRIMARY_1(R.color.bg_social_primary_1, "bgSocialPrimary1"),
   BG_SOCIAL_PRIMARY_2(R.color.bg_social_primary_2, "bgSocialPrimary2"),
   BG_SOCIAL_SECONDARY_1(R.color.bg_social_secondary_1, "bgSocialSecondary1"),
   BG_SOCIAL_SECONDARY_2(R.color.bg_social_secondary_2, "bgSocialSecondary2"),
   BG_DELIVERY_1(R.color.bg_delivery_1, "bgDelivery1"),
   BG_DELIVERY_2(R.color.bg_delivery_2, "bgDelivery2"),
   BG_DELIVERY_3(R.color.bg_delivery_3, "bgDelivery3"),
   BG_DELIVERY_4(R.color.bg_delivery_4, "bgDelivery4"),
   BG_MARKETING_PRIMARY_1(R.color.bg_marketing_primary_1, "bgMarketingPrimary1"),
   BG_MARKETING_PRIMARY_2(R.color.bg_marketing_primary_2, "bgMarketingPrimary2"),
   BG_OVERLAY_LIVE_1(R.color.bg_overlay_live_1, "bgOverlayLive1"),
   BG_OVERLAY_LIVE_2(R.color.bg_overlay_live_2, "bgOverlayLive2"),
   BG_OVERLAY_PRIMARY_1(R.color.bg_overlay_primary_1, "bgOverlayPrimary1"),
   BG_OVERLAY_PRIMARY_2(R.color.bg_overlay_primary_2, "bgOverlayPrimary2"),
   BG_OVERLAY_TERTIARY_REVERSED_1(R.color.bg_overlay_tertiary_reversed_1, "bgOverlayTertiaryReversed1"),
   BG_OVERLAY_TERTIARY_REVERSED_2(R.color.bg_overlay_tertiary_reversed_2, "bgOverlayTertiaryReversed2"),
   BG_FADE_HORIZONTAL_FLOOR_1(R.color.bg_fade_horizontal_floor_1, "bgFadeHorizontalFloor1"),
   BG_FADE_HORIZONTAL_FLOOR_2(R.color.bg_fade_horizontal_floor_2, "bgFadeHorizontalFloor2"),
   BG_FADE_HORIZONTAL_FLOOR_3(R.color.bg_fade_horizontal_floor_3, "bgFadeHorizontalFloor3"),
   BG_FADE_HORIZONTAL_FLOOR_4(R.color.bg_fade_horizontal_floor_4, "bgFadeHorizontalFloor4"),
   BG_FADE_HORIZONTAL_FLOOR_5(R.color.bg_fade_horizontal_floor_5, "bgFadeHorizontalFloor5"),
   BG_FADE_HORIZONTAL_FLOOR_6(R.color.bg_fade_horizontal_floor_6, "bgFadeHorizontalFloor6"),
   BG_PREMIUM_PLUS_1(R.color.bg_premium_plus_1, "bgPremiumPlus1"),
   BG_PREMIUM_PLUS_2(R.color.bg_premium_plus_2, "bgPremiumPlus2"),
   BG_PREMIUM_PLUS_3(R.color.bg_premium_plus_3, "bgPremiumPlus3");

   /**
    * No lookup from this name back to a constant is defined here; a caller needing one has to scan
    * values().
    */
   @NotNull
   public final String tokenName;
   /**
    * An R.color int handle, not a color value; it must be resolved through a Context or Resources
    * before use.
    */
   public final int colorRes;

   /**
    * Arguments come resource first, then name, the reverse of the field order; a swap fails to
    * compile since the types differ.
    */
   private ColorToken(int colorRes, String tokenName) {
      this.tokenName = tokenName;
      this.colorRes = colorRes;
   }
}
