/*
 * Enumerates text-style tokens, each tying an Android style resource id from the app's R class to
 * a string name that always starts with "ts". Constants fall into families named by their leading
 * words, such as Body, BodyAccent, Compact, Headline and KeyPromo, each followed by a number and a
 * size word. Both values are fixed at declaration and exposed as public final fields, so the enum
 * acts as a static table from constant to resource and name.
 */
package color;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.R;

public enum TextStyleToken {
   /**
    * Three spellings per entry, e.g. BODY_200_X_SMALL: style suffix 200xsmall, tokenName
    * tsBody200XSmall; none is derived from another, so all three are typed independently.
    */
   BODY_200_X_SMALL(R.style.OzonTextAppearance_Body_200xsmall, "tsBody200XSmall"),
   BODY_300_X_SMALL(R.style.OzonTextAppearance_Body_300xsmall, "tsBody300XSmall"),
   BODY_400_LARGE(R.style.OzonTextAppearance_Body_400large, "tsBody400Large"),
   BODY_400_SMALL(R.style.OzonTextAppearance_Body_400small, "tsBody400Small"),
   BODY_500_MEDIUM(R.style.OzonTextAppearance_Body_500medium, "tsBody500Medium"),
   BODY_500_SMALL(R.style.OzonTextAppearance_Body_500small, "tsBody500Small"),
   BODY_600_MEDIUM(R.style.OzonTextAppearance_Body_600medium, "tsBody600Medium"),
   BODY_ACCENT_250_CAPTION(R.style.OzonTextAppearance_BodyAccent_250caption, "tsBodyAccent250Caption"),
   BODY_ACCENT_300_X_SMALL(R.style.OzonTextAppearance_BodyAccent_300xsmall, "tsBodyAccent300XSmall"),
   BODY_ACCENT_400_SMALL(R.style.OzonTextAppearance_BodyAccent_400small, "tsBodyAccent400Small"),
   BODY_ACCENT_500_MEDIUM(R.style.OzonTextAppearance_BodyAccent_500medium, "tsBodyAccent500Medium"),
   BODY_CONTROL_300_X_SMALL(R.style.OzonTextAppearance_BodyControl_300xsmall, "tsBodyControl300XSmall"),
   BODY_CONTROL_400_SMALL(R.style.OzonTextAppearance_BodyControl_400small, "tsBodyControl400Small"),
   BODY_CONTROL_500_MEDIUM(R.style.OzonTextAppearance_BodyControl_500medium, "tsBodyControl500Medium"),
   BODY_CONTROL_600_LARGE(R.style.OzonTextAppearance_BodyControl_600large, "tsBodyControl600Large"),
   BODY_CONTROL_700_X_LARGE(R.style.OzonTextAppearance_BodyControl_700xlarge, "tsBodyControl700XLarge"),
   BODY_NUMERIC_300_X_SMALL(R.style.OzonTextAppearance_BodyNumeric_300xsmall, "tsBodyNumeric300XSmall"),
   BODY_NUMERIC_400_SMALL(R.style.OzonTextAppearance_BodyNumeric_400small, "tsBodyNumeric400Small"),
   BODY_NUMERIC_500_MEDIUM(R.style.OzonTextAppearance_BodyNumeric_500medium, "tsBodyNumeric500Medium"),
   BODY_PROMO_300_X_SMALL(R.style.OzonTextAppearance_BodyPromo_300xsmall, "tsBodyPromo300XSmall"),
   COMPACT_300_X_SMALL(R.style.OzonTextAppearance_Compact_300xsmall, "tsCompact300XSmall"),
   COMPACT_400_LARGE(R.style.OzonTextAppearance_Compact_400large, "tsCompact400Large"),
   COMPACT_400_SMALL(R.style.OzonTextAppearance_Compact_400small, "tsCompact400Small"),
   COMPACT_500_MEDIUM(R.style.OzonTextAppearance_Compact_500medium, "tsCompact500Medium"),
   COMPACT_CONTROL_300_X_SMALL(R.style.OzonTextAppearance_CompactControl_300xsmall, "tsCompactControl300XSmall"),
   COMPACT_CONTROL_400_SMALL(R.style.OzonTextAppearance_CompactControl_400small, "tsCompactControl400Small"),
   COMPACT_CONTROL_500_MEDIUM(R.style.OzonTextAppearance_CompactControl_500medium, "tsCompactControl500Medium"),
   HEADLINE_300_X_SMALL(R.style.OzonTextAppearance_Headline_300xsmall, "tsHeadline300XSmall"),
   HEADLINE_400_SMALL(R.style.OzonTextAppearance_Headline_400small, "tsHeadline400Small"),
   HEADLINE_500_MEDIUM(R.style.OzonTextAppearance_Headline_500medium, "tsHeadline500Medium"),
   /**
    * This and HEADLINE_500_MEDIUM are separate constants with separate styles; the X before the
    * size word is kept in all three spellings.
    */
   HEADLINE_500_X_MEDIUM(R.style.OzonTextAppearance_Headline_500xmedium, "tsHeadline500XMedium"),
   /**
    * The same number appears with two size words here, so the number alone does not pick a style.
    */
   HEADLINE_600_LARGE(R.style.OzonTextAppearance_Headline_600large, "tsHeadline600Large"),
   HEADLINE_600_MEDIUM(R.style.OzonTextAppearance_Headline_600medium, "tsHeadline600Medium"),
   HEADLINE_700_X_LARGE(R.style.OzonTextAppearance_Headline_700xlarge, "tsHeadline700XLarge"),
   /**
    * Double X is spelled differently each time: X_X_LARGE in the constant, xxlarge in the style,
    * XxLarge in the tokenName, so camel-casing the constant mechanically would give XXLarge and
    * miss this name.
    */
   HEADLINE_800_X_X_LARGE(R.style.OzonTextAppearance_Headline_800xxlarge, "tsHeadline800XxLarge"),
   HEADLINE_COMPACT_400_MEDIUM(R.style.OzonTextAppearance_HeadlineCompact_400medium, "tsHeadlineCompact400Medium"),
   HEADLINE_COMPACT_400_SMALL(R.style.OzonTextAppearance_HeadlineCompact_400small, "tsHeadlineCompact400Small"),
   HEADLINE_NUMERIC_700_X_LARGE(R.style.OzonTextAppearance_HeadlineNumeric_700xlarge, "tsHeadlineNumeric700XLarge"),
   HEADLINE_NUMERIC_800_X_X_LARGE(R.style.OzonTextAppearance_HeadlineNumeric_800xxlarge, "tsHeadlineNumeric800XxLarge"),
   HEADLINE_PROMO_400_SMALL(R.style.OzonTextAppearance_HeadlinePromo_400small, "tsHeadlinePromo400Small"),
   HEADLINE_PROMO_500_MEDIUM(R.style.OzonTextAppearance_HeadlinePromo_500medium, "tsHeadlinePromo500Medium"),
   KEY_PROMO_500_MEDIUM(R.style.OzonTextAppearance_KeyPromo_500medium, "tsKeyPromo500Medium"),
   KEY_PROMO_600_LARGE(R.style.OzonTextAppearance_KeyPromo_600large, "tsKeyPromo600Large"),
   KEY_PROMO_600_X_LARGE(R.style.OzonTextAppearance_KeyPromo_600xlarge, "tsKeyPromo600XLarge"),
   KEY_PROMO_700_LARGE(R.style.OzonTextAppearance_KeyPromo_700large, "tsKeyPromo700Large"),
   KEY_PROMO_700_X_LARGE(R.style.OzonTextAppearance_KeyPromo_700xlarge, "tsKeyPromo700XLarge");

   /**
    * No lookup by this name is defined in the enum.
    */
   @NotNull
   public final String tokenName;
   /**
    * An R.style int handle, resolved by the platform only when applied as a text appearance.
    */
   public final int styleRes;

   /**
    * Same int-then-String order as ColorToken's constructor, again the reverse of the field order.
    */
   private TextStyleToken(int styleRes, String tokenName) {
      this.tokenName = tokenName;
      this.styleRes = styleRes;
   }
}
