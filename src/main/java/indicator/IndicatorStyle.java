/*
 * Immutable value holding four colours as packed long values, with field-by-field equality and
 * hashing and a readable toString.
 */
package indicator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.ui.graphics.Color;


/**
 * Four colors held as long values. Equality and toString go through Color rather than raw long
 * comparison.
 */
public final class IndicatorStyle {
    public final long backgroundColor;

    public final long borderColor;

    public final long graphicColor;

    public final long labelColor;

    /**
     * Arguments come in the order background, label, graphic, border, which differs from the field
     * declaration order.
     */
    public IndicatorStyle(long backgroundColor, long labelColor, long graphicColor, long borderColor) {
        this.backgroundColor = backgroundColor;
        this.labelColor = labelColor;
        this.graphicColor = graphicColor;
        this.borderColor = borderColor;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this instanceof check accepts only IndicatorStyle instances.
        if (!(obj instanceof IndicatorStyle)) {
            return false;
        }
        IndicatorStyle indicatorStyle = (IndicatorStyle) obj;
        // Equal only if all four colors match pairwise as Color values.
        return this.backgroundColor == indicatorStyle.backgroundColor && this.labelColor == indicatorStyle.labelColor && this.graphicColor == indicatorStyle.graphicColor && this.borderColor == indicatorStyle.borderColor;
    }

    @Override
    public final int hashCode() {
        Color.Companion companion = Color.Companion;
        // Combines hashes as ((background*31 + label)*31 + graphic)*31 + border, covering the same
        // four fields as equals. With every Long.hashCode equal to 1 it gives ((31+1)*31+1)*31+1 =
        // 30784.
        return Long.hashCode(this.borderColor) + ((Long.hashCode(this.graphicColor) + ((Long.hashCode(this.labelColor) + (Long.hashCode(this.backgroundColor) * 31)) * 31)) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        // Produces IndicatorStyle(backgroundColor=…, labelColor=…, graphicColor=…, borderColor=…),
        // with each value rendered by ColorText.colorText.
        StringBuilder builder = new StringBuilder("IndicatorStyle(backgroundColor=");
        builder.append(ColorText.colorText(this.backgroundColor)).append(", labelColor=");
        builder.append(ColorText.colorText(this.labelColor)).append(", graphicColor=");
        builder.append(ColorText.colorText(this.graphicColor)).append(", borderColor=");
        builder.append((Object) ColorText.colorText(this.borderColor));
        builder.append(')');
        return builder.toString();
    }
}
