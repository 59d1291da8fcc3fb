/*
 * Turns TextStyleValues entries into ThemeTextStyle objects through TextStyleFactory.create during
 * construction. Three of them, the compact small, extra-small and medium-centered styles, are kept
 * in final fields.
 */
package app.dimens;

import org.jetbrains.annotations.NotNull;

import style.ThemeTextStyle;
import style.TextStyleFactory;

public final class TextStyles {
    @NotNull
    public final ThemeTextStyle compact400SmallStyle;

    @NotNull
    public final ThemeTextStyle compact300XSmallStyle;

    @NotNull
    public final ThemeTextStyle compact500MediumCenterStyle;

    /**
     * All factory calls run eagerly, in this order, and each new TextStyles instance repeats them,
     * so the full cost is paid up front.
     */
    public TextStyles() {
        TextStyleFactory.create(TextStyleValues.compact500Medium);
        TextStyleFactory.create(TextStyleValues.compactControl500Medium);
        this.compact400SmallStyle = TextStyleFactory.create(TextStyleValues.compact400Small);
        TextStyleFactory.create(TextStyleValues.compactControl400Small);
        this.compact300XSmallStyle = TextStyleFactory.create(TextStyleValues.compact300XSmall);
        this.compact500MediumCenterStyle = TextStyleFactory.create(TextStyleValues.compact500MediumCenter);
        TextStyleFactory.create(TextStyleValues.compactControl500MediumCenter);
    }
}
