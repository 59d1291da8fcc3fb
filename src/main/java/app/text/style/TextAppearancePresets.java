/*
 * Shared SmartLabelPreset constants, built once in the static initializer, that pair R.style text
 * appearances with an alignment value and a gap. Each non-centered preset uses alignment 8388611,
 * and each _CENTER variant reuses the same style resource with 17 in its place. SmartLabelPreset's
 * fields are final, so these constants can be shared without copying.
 */
package app.text.style;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.R;

public final class TextAppearancePresets {
    @NotNull
    public static final SmartLabelPreset HEADLINE_500_MEDIUM;
    @NotNull
    public static final SmartLabelPreset COMPACT_500_MEDIUM;
    @NotNull
    public static final SmartLabelPreset COMPACT_CONTROL_500_MEDIUM;
    @NotNull
    public static final SmartLabelPreset COMPACT_400_SMALL;
    @NotNull
    public static final SmartLabelPreset COMPACT_CONTROL_400_SMALL;
    @NotNull
    public static final SmartLabelPreset COMPACT_300_XSMALL;
    @NotNull
    public static final SmartLabelPreset COMPACT_500_MEDIUM_CENTER;
    @NotNull
    public static final SmartLabelPreset COMPACT_CONTROL_500_MEDIUM_CENTER;
    @NotNull
    public static final SmartLabelPreset COMPACT_400_SMALL_CENTER;
    @NotNull
    public static final SmartLabelPreset COMPACT_CONTROL_400_SMALL_CENTER;
    @NotNull
    public static final SmartLabelPreset COMPACT_300_XSMALL_CENTER;
    @NotNull
    public static final SmartLabelPreset BODY_500_MEDIUM;
    @NotNull
    public static final SmartLabelPreset BODY_400_SMALL;
    @NotNull
    public static final SmartLabelPreset BODY_300_XSMALL;
    @NotNull
    public static final SmartLabelPreset BODY_400_SMALL_CENTER;
    @NotNull
    public static final SmartLabelPreset BODY_300_XSMALL_CENTER;

    static {
        // Only the headline preset gets a gap of 4; every other preset below uses 2.
        HEADLINE_500_MEDIUM = new SmartLabelPreset(R.style.OzonTextAppearance_Headline_500medium, 8388611, 4);
        COMPACT_500_MEDIUM = new SmartLabelPreset(R.style.OzonTextAppearance_Compact_500medium, 8388611, 2);
        COMPACT_CONTROL_500_MEDIUM = new SmartLabelPreset(R.style.OzonTextAppearance_CompactControl_500medium, 8388611, 2);
        COMPACT_400_SMALL = new SmartLabelPreset(R.style.OzonTextAppearance_Compact_400small, 8388611, 2);
        COMPACT_CONTROL_400_SMALL = new SmartLabelPreset(R.style.OzonTextAppearance_CompactControl_400small, 8388611, 2);
        COMPACT_300_XSMALL = new SmartLabelPreset(R.style.OzonTextAppearance_Compact_300xsmall, 8388611, 2);
        // Same style as COMPACT_500_MEDIUM but with alignment 17, so the two compare unequal under
        // SmartLabelPreset.equals.
        COMPACT_500_MEDIUM_CENTER = new SmartLabelPreset(R.style.OzonTextAppearance_Compact_500medium, 17, 2);
        COMPACT_CONTROL_500_MEDIUM_CENTER = new SmartLabelPreset(R.style.OzonTextAppearance_CompactControl_500medium, 17, 2);
        COMPACT_400_SMALL_CENTER = new SmartLabelPreset(R.style.OzonTextAppearance_Compact_400small, 17, 2);
        COMPACT_CONTROL_400_SMALL_CENTER = new SmartLabelPreset(R.style.OzonTextAppearance_CompactControl_400small, 17, 2);
        COMPACT_300_XSMALL_CENTER = new SmartLabelPreset(R.style.OzonTextAppearance_Compact_300xsmall, 17, 2);
        // Body presets follow the same pattern: the _CENTER ones below differ from their plain
        // pair only in the alignment value.
        BODY_500_MEDIUM = new SmartLabelPreset(R.style.OzonTextAppearance_Body_500medium, 8388611, 2);
        BODY_400_SMALL = new SmartLabelPreset(R.style.OzonTextAppearance_Body_400small, 8388611, 2);
        BODY_300_XSMALL = new SmartLabelPreset(R.style.OzonTextAppearance_Body_300xsmall, 8388611, 2);
        BODY_400_SMALL_CENTER = new SmartLabelPreset(R.style.OzonTextAppearance_Body_400small, 17, 2);
        BODY_300_XSMALL_CENTER = new SmartLabelPreset(R.style.OzonTextAppearance_Body_300xsmall, 17, 2);
    }
}
