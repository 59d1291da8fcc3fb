package indicator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.mutation.d2_2;

import u1.y0_2;

/**
 * Four colors held as long values. Equality and toString go through y0_2 rather than raw long
 * comparison.
 */
public final class IndicatorStyle {
    public final long backgroundColor;

    public final long borderColor;

    public final long graphicColor;

    public final long labelColor;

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
        if (!(obj instanceof IndicatorStyle)) {
            return false;
        }
        IndicatorStyle indicatorStyle = (IndicatorStyle) obj;
        // Equal only if all four colors match pairwise under y0_2.c.
        return y0_2.c(this.backgroundColor, indicatorStyle.backgroundColor) && y0_2.c(this.labelColor, indicatorStyle.labelColor) && y0_2.c(this.graphicColor, indicatorStyle.graphicColor) && y0_2.c(this.borderColor, indicatorStyle.borderColor);
    }

    @Override
    public final int hashCode() {
        y0_2.a_2 companion = y0_2.b;
        // The hash is built as ((background*31 + label)*31 + graphic)*31 + border, using
        // Long.hashCode of each color.
        return Long.hashCode(this.borderColor) + ((Long.hashCode(this.graphicColor) + ((Long.hashCode(this.labelColor) + (Long.hashCode(this.backgroundColor) * 31)) * 31)) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("IndicatorStyle(backgroundColor=");
        d2_2.a(this.backgroundColor, builder, ", labelColor=");
        d2_2.a(this.labelColor, builder, ", graphicColor=");
        d2_2.a(this.graphicColor, builder, ", borderColor=");
        // The border color is appended last on its own because no separator follows it.
        builder.append((Object) y0_2.i(this.borderColor));
        builder.append(')');
        return builder.toString();
    }
}
