/*
 * Immutable value type that describes how a main part and an addon are arranged. It holds the
 * axis, the edge the addon sits on, the gap between the two parts, an overall alignment with
 * optional overrides for each part, a minimum height, and padding for each part and for the whole
 * layout. Named presets are shared constants built through the full constructor. equals, hashCode
 * and toString each walk all fifteen fields in the same order, so a new field must be added to all
 * three to keep them in step.
 */
package layout;

import units.FloatsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.motion.HashUtils;

public final class MainAddonWrapperPreset {
    /**
     * Vertical stacking with the addon at END, a gap of 2, LEADING alignment, a minimum height of
     * 44, and 8 of padding above and below. EMPTY, below, matches it in axis, side, gap and
     * alignment but sets every size to zero.
     */
    @NotNull
    public static final MainAddonWrapperPreset DEFAULT = new MainAddonWrapperPreset(Axis.VERTICAL, Edge.END, 2, Alignment.LEADING, null, null, 44, 0, 0, 0, 0, 0, 0, 8, 8);
    @NotNull
    public static final MainAddonWrapperPreset EMPTY = new MainAddonWrapperPreset(Axis.VERTICAL, Edge.END, 2, Alignment.LEADING, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    /**
     * CENTERED and CENTERED_WIDE differ only in minimum height, 44 against 56; neither sets a gap
     * or any padding.
     */
    @NotNull
    public static final MainAddonWrapperPreset CENTERED = new MainAddonWrapperPreset(Axis.VERTICAL, Edge.END, 0, Alignment.CENTER, null, null, 44, 0, 0, 0, 0, 0, 0, 0, 0);
    @NotNull
    public static final MainAddonWrapperPreset CENTERED_WIDE = new MainAddonWrapperPreset(Axis.VERTICAL, Edge.END, 0, Alignment.CENTER, null, null, 56, 0, 0, 0, 0, 0, 0, 0, 0);
    /**
     * In HORIZONTAL_START the main part gets 2 of padding on each side and the whole layout gets 9
     * above and below, with a gap of 8 between the parts.
     */
    @NotNull
    public static final MainAddonWrapperPreset HORIZONTAL_START = new MainAddonWrapperPreset(Axis.HORIZONTAL, Edge.START, 8, Alignment.LEADING, null, null, 48, 2, 2, 0, 0, 0, 0, 9, 9);
    @NotNull
    public static final MainAddonWrapperPreset HORIZONTAL_START_GAP = new MainAddonWrapperPreset(Axis.HORIZONTAL, Edge.START, 4, Alignment.LEADING, null, null, 44, 2, 2, 0, 0, 0, 0, 6, 6);
    @NotNull
    public static final MainAddonWrapperPreset HORIZONTAL_START_LEADING = new MainAddonWrapperPreset(Axis.HORIZONTAL, Edge.START, 10, Alignment.LEADING, null, null, 48, 6, 6, 0, 0, 0, 0, 5, 5);
    /**
     * Keeps only the START side, a gap of 10 and CENTER alignment; every size is zero.
     */
    @NotNull
    public static final MainAddonWrapperPreset HORIZONTAL_START_CENTERED = new MainAddonWrapperPreset(Axis.HORIZONTAL, Edge.START, 10, Alignment.CENTER, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    /**
     * Overrides the main part's alignment to CENTER while the overall alignment stays LEADING; the
     * addon gets 1 of padding on each side.
     */
    @NotNull
    public static final MainAddonWrapperPreset HORIZONTAL_START_TRAILING = new MainAddonWrapperPreset(Axis.HORIZONTAL, Edge.START, 12, Alignment.LEADING, Alignment.CENTER, null, 0, 2, 2, 1, 1, 0, 0, 9, 9);
    /**
     * Here the override sits on the addon instead: LEADING against an overall CENTER alignment,
     * with 2 of addon padding on each side.
     */
    @NotNull
    public static final MainAddonWrapperPreset HORIZONTAL_START_TRAILING_ADDON = new MainAddonWrapperPreset(Axis.HORIZONTAL, Edge.START, 12, Alignment.CENTER, null, Alignment.LEADING, 0, 0, 0, 2, 2, 0, 0, 10, 10);
    /**
     * All VERTICAL_ presets pass Axis.HORIZONTAL. Only VERTICAL_START and VERTICAL_START_CENTERED
     * put the addon at END; the rest use START.
     */
    @NotNull
    public static final MainAddonWrapperPreset VERTICAL_START = new MainAddonWrapperPreset(Axis.HORIZONTAL, Edge.END, 0, Alignment.CENTER, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    @NotNull
    public static final MainAddonWrapperPreset VERTICAL_START_WIDE = new MainAddonWrapperPreset(Axis.HORIZONTAL, Edge.START, 0, Alignment.CENTER, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    @NotNull
    public static final MainAddonWrapperPreset VERTICAL_START_GAP = new MainAddonWrapperPreset(Axis.HORIZONTAL, Edge.START, 4, Alignment.CENTER, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    /**
     * The only preset whose top and bottom layout padding differ: 20 on top and 8 at the bottom.
     */
    @NotNull
    public static final MainAddonWrapperPreset VERTICAL_START_CENTERED = new MainAddonWrapperPreset(Axis.HORIZONTAL, Edge.END, 8, Alignment.CENTER, null, null, 0, 0, 0, 0, 0, 0, 0, 20, 8);
    @NotNull
    public static final MainAddonWrapperPreset VERTICAL_START_END = new MainAddonWrapperPreset(Axis.HORIZONTAL, Edge.START, 6, Alignment.CENTER, null, null, 0, 0, 0, 0, 0, 0, 0, 8, 8);
    @NotNull
    public static final MainAddonWrapperPreset VERTICAL_START_END_CENTERED = new MainAddonWrapperPreset(Axis.HORIZONTAL, Edge.START, 8, Alignment.CENTER, null, null, 0, 0, 0, 0, 0, 0, 0, 10, 10);
    /**
     * Same as VERTICAL_START_END_CENTERED except for a gap of 10, a minimum height of 44, and 12
     * of padding above and below.
     */
    @NotNull
    public static final MainAddonWrapperPreset VERTICAL_START_END_WIDE = new MainAddonWrapperPreset(Axis.HORIZONTAL, Edge.START, 10, Alignment.CENTER, null, null, 44, 0, 0, 0, 0, 0, 0, 12, 12);
    /**
     * axis, addonSide and alignment must not be null. The constructor does not check them, but
     * hashCode calls hashCode on each one.
     */
    @NotNull
    public final Axis axis;
    @NotNull
    public final Edge addonSide;
    public final float gap;
    @NotNull
    public final Alignment alignment;
    /**
     * A null value means no override for that part. equals treats two nulls as equal, and hashCode
     * counts a null as 0.
     */
    @Nullable
    public final Alignment mainAlignment;
    @Nullable
    public final Alignment addonAlignment;
    public final float minHeight;
    public final float mainStartPadding;
    public final float mainEndPadding;
    public final float addonStartPadding;
    public final float addonEndPadding;
    /**
     * Every preset above passes 0 for both left and right layout padding.
     */
    public final float layoutLeftPadding;
    public final float layoutRightPadding;
    public final float layoutTopPadding;
    public final float layoutBottomPadding;

    /**
     * Shorthand that sets the axis, gap and alignment given, puts the addon at END, leaves both
     * overrides null and sets every size to zero.
     */
    public MainAddonWrapperPreset(Axis axis, Alignment alignmentUnused, float gap) {
        this(axis, Edge.END, gap, alignmentUnused, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Stores each argument as given, with no validation or range checks.
     */
    public MainAddonWrapperPreset(Axis axis, Edge addonSide, float gap, Alignment alignment, Alignment mainAlignment, Alignment addonAlignment, float minHeight, float mainStartPadding, float mainEndPadding, float addonStartPadding, float addonEndPadding, float layoutLeftPadding, float layoutRightPadding, float layoutTopPadding, float layoutBottomPadding) {
        this.axis = axis;
        this.addonSide = addonSide;
        this.gap = gap;
        this.alignment = alignment;
        this.mainAlignment = mainAlignment;
        this.addonAlignment = addonAlignment;
        this.minHeight = minHeight;
        this.mainStartPadding = mainStartPadding;
        this.mainEndPadding = mainEndPadding;
        this.addonStartPadding = addonStartPadding;
        this.addonEndPadding = addonEndPadding;
        this.layoutLeftPadding = layoutLeftPadding;
        this.layoutRightPadding = layoutRightPadding;
        this.layoutTopPadding = layoutTopPadding;
        this.layoutBottomPadding = layoutBottomPadding;
    }

    /**
     * Folds the fields in declaration order and multiplies the running result by 31 after each
     * one. A null override adds 0. Float fields go through HashUtils.hashCombine together with the
     * running result and 31. The last padding value is added without a final multiply.
     */
    @Override
    public final int hashCode() {
        int result = this.axis.hashCode() * 31;
        result = (this.addonSide.hashCode() + result) * 31;
        result = HashUtils.hashCombine(this.gap, result, 31);
        result = (this.alignment.hashCode() + result) * 31;
        Alignment mainAlignment = this.mainAlignment;
        result = (result + (mainAlignment == null ? 0 : mainAlignment.hashCode())) * 31;
        Alignment addonAlignment = this.addonAlignment;
        result = (result + (addonAlignment != null ? addonAlignment.hashCode() : 0)) * 31;
        result = HashUtils.hashCombine(this.minHeight, result, 31);
        result = HashUtils.hashCombine(this.mainStartPadding, result, 31);
        result = HashUtils.hashCombine(this.mainEndPadding, result, 31);
        result = HashUtils.hashCombine(this.addonStartPadding, result, 31);
        result = HashUtils.hashCombine(this.addonEndPadding, result, 31);
        result = HashUtils.hashCombine(this.layoutLeftPadding, result, 31);
        result = HashUtils.hashCombine(this.layoutRightPadding, result, 31);
        result = HashUtils.hashCombine(this.layoutTopPadding, result, 31);
        return Float.hashCode(this.layoutBottomPadding) + result;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Checks identity first, then the type; the instanceof test also rejects null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainAddonWrapperPreset)) {
            return false;
        }
        MainAddonWrapperPreset mainAddonWrapperPreset = (MainAddonWrapperPreset) obj;
        // Enum fields, including the nullable overrides, are compared by reference, which holds
        // because each enum constant is a single instance. Float fields are compared through
        // FloatsKt.areEqual.
        if (this.axis != mainAddonWrapperPreset.axis) {
            return false;
        }
        if (this.addonSide != mainAddonWrapperPreset.addonSide) {
            return false;
        }
        if (!FloatsKt.areEqual(this.gap, mainAddonWrapperPreset.gap)) {
            return false;
        }
        if (this.alignment != mainAddonWrapperPreset.alignment) {
            return false;
        }
        if (this.mainAlignment != mainAddonWrapperPreset.mainAlignment) {
            return false;
        }
        if (this.addonAlignment != mainAddonWrapperPreset.addonAlignment) {
            return false;
        }
        if (!FloatsKt.areEqual(this.minHeight, mainAddonWrapperPreset.minHeight)) {
            return false;
        }
        if (!FloatsKt.areEqual(this.mainStartPadding, mainAddonWrapperPreset.mainStartPadding)) {
            return false;
        }
        if (!FloatsKt.areEqual(this.mainEndPadding, mainAddonWrapperPreset.mainEndPadding)) {
            return false;
        }
        if (!FloatsKt.areEqual(this.addonStartPadding, mainAddonWrapperPreset.addonStartPadding)) {
            return false;
        }
        if (!FloatsKt.areEqual(this.addonEndPadding, mainAddonWrapperPreset.addonEndPadding)) {
            return false;
        }
        if (!FloatsKt.areEqual(this.layoutLeftPadding, mainAddonWrapperPreset.layoutLeftPadding)) {
            return false;
        }
        if (!FloatsKt.areEqual(this.layoutRightPadding, mainAddonWrapperPreset.layoutRightPadding)) {
            return false;
        }
        if (!FloatsKt.areEqual(this.layoutTopPadding, mainAddonWrapperPreset.layoutTopPadding)) {
            return false;
        }
        if (!FloatsKt.areEqual(this.layoutBottomPadding, mainAddonWrapperPreset.layoutBottomPadding)) {
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public final String toString() {
        // Builds a string of the form MainAddonWrapperPreset(axis=VERTICAL, addonSide=END,
        // gap=...). StringBuilder.append prints null overrides as null, and each float passes
        // through FloatsKt.format.
        StringBuilder b2 = new StringBuilder("MainAddonWrapperPreset(axis=");
        b2.append(this.axis);
        b2.append(", addonSide=");
        b2.append(this.addonSide);
        b2.append(", gap=");
        b2.append(FloatsKt.format(this.gap));
        b2.append(", alignment=");
        b2.append(this.alignment);
        b2.append(", mainAlignment=");
        b2.append(this.mainAlignment);
        b2.append(", addonAlignment=");
        b2.append(this.addonAlignment);
        b2.append(", minHeight=");
        b2.append(FloatsKt.format(this.minHeight));
        b2.append(", mainStartPadding=");
        b2.append(FloatsKt.format(this.mainStartPadding));
        b2.append(", mainEndPadding=");
        b2.append(FloatsKt.format(this.mainEndPadding));
        b2.append(", addonStartPadding=");
        b2.append(FloatsKt.format(this.addonStartPadding));
        b2.append(", addonEndPadding=");
        b2.append(FloatsKt.format(this.addonEndPadding));
        b2.append(", layoutLeftPadding=");
        b2.append(FloatsKt.format(this.layoutLeftPadding));
        b2.append(", layoutRightPadding=");
        b2.append(FloatsKt.format(this.layoutRightPadding));
        b2.append(", layoutTopPadding=");
        b2.append(FloatsKt.format(this.layoutTopPadding));
        b2.append(", layoutBottomPadding=");
        b2.append(FloatsKt.format(this.layoutBottomPadding));
        b2.append(')');
        return b2.toString();
    }
}
