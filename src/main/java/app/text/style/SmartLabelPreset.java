/*
 * Immutable value describing a text label through three ints: a text appearance resource id, an
 * alignment value and a gap. equals, hashCode and toString all work over those three fields.
 */
package app.text.style;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SmartLabelPreset {
    public final int textAppearanceResId;

    public final int textAlignment;

    public final int gap;

    public SmartLabelPreset() {
        // Uses the same alignment value as the non-centered presets in TextAppearancePresets, with
        // no appearance resource and a zero gap.
        this(0, 8388611, 0);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.textAppearanceResId);
        // Combines the fields as (resId*31 + alignment)*31 + gap, with int overflow wrapping; for
        // (0, 17, 2) that gives 17*31+2 = 529. Equal presets always hash alike.
        return Integer.hashCode(this.gap) + (Integer.hashCode(this.textAlignment) + result * 31) * 31;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("SmartLabelPreset(textAppearanceResId=");
        sb.append(this.textAppearanceResId);
        sb.append(", textAlignment=");
        sb.append(this.textAlignment);
        sb.append(", gap=");
        sb.append(this.gap);
        sb.append(')');
        return sb.toString();
    }

    public SmartLabelPreset(int textAppearanceResId, int textAlignment, int gap) {
        this.textAppearanceResId = textAppearanceResId;
        this.textAlignment = textAlignment;
        this.gap = gap;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmartLabelPreset)) {
            return false;
        }
        SmartLabelPreset that = (SmartLabelPreset) other;
        if (this.textAppearanceResId != that.textAppearanceResId) {
            return false;
        }
        if (this.textAlignment != that.textAlignment) {
            return false;
        }
        // Equal only when all three fields match; reference equality and a type check are tried
        // first.
        return this.gap == that.gap;
    }
}
