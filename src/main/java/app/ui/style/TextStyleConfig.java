/*
 * Holds text styling for each variant: three text appearance style resources, an icon size, line
 * spacing, start and end padding, and a flag, all fixed at construction. The five-argument
 * constructor fills in default text and hint styles and sets the flag to true, so Headline, Body
 * and Large differ only in label style and sizes. Compact alone calls the full constructor, with
 * -1 for the text and hint styles and false for the flag. The pixel constants are computed through
 * Dimensions once, when the class is initialized.
 */
package app.ui.style;

import ru.renlero.flex.R;

import units.Dimensions;

public abstract class TextStyleConfig {
    /**
     * MIN_HEIGHT, CORNER_RADIUS, PADDING and SPACING feed only the Compact variant in this class.
     */
    public static final int MIN_HEIGHT = Dimensions.toPx(44);
    public static final float CORNER_RADIUS = Dimensions.toPxFloat(8);
    public static final int PADDING = Dimensions.toPx(16);
    public static final int SPACING = Dimensions.toPx(10);
    public static final int LARGE_HEIGHT = Dimensions.toPx(56);

    public final int textStyleRes;

    public final int hintStyleRes;

    public final int labelStyleRes;

    /**
     * Each variant fills this with a height constant: HEADLINE_HEIGHT, LARGE_HEIGHT or MIN_HEIGHT.
     */
    public final int iconSize;

    public final float lineSpacing;

    public static final float TITLE_LINE_SPACING = Dimensions.toPxFloat(12);

    public static final int TITLE_PADDING = Dimensions.toPx(16);

    public static final int BODY_PADDING = Dimensions.toPx(16);

    public static final int HEADLINE_HEIGHT = Dimensions.toPx(56);

    public static final float HEADLINE_LINE_SPACING = Dimensions.toPxFloat(12);

    public static final int HEADLINE_PADDING = Dimensions.toPx(16);

    public static final int HEADLINE_MARGIN = Dimensions.toPx(16);

    public final int originalPaddingStart;

    public final int originalPaddingEnd;

    /**
     * True for every variant built through the five-argument constructor; only Compact sets it
     * false.
     */
    public final boolean drawableHasNoEffect;

    public TextStyleConfig(
            int textStyleRes,
            int hintStyleRes,
            int labelStyleRes,
            int iconSize,
            float lineSpacing,
            int originalPaddingStart,
            int originalPaddingEnd,
            boolean drawableHasNoEffect
    ) {
        this.textStyleRes = textStyleRes;
        this.hintStyleRes = hintStyleRes;
        this.labelStyleRes = labelStyleRes;
        this.iconSize = iconSize;
        this.lineSpacing = lineSpacing;
        this.originalPaddingStart = originalPaddingStart;
        this.originalPaddingEnd = originalPaddingEnd;
        this.drawableHasNoEffect = drawableHasNoEffect;
    }

    public TextStyleConfig(
            int labelStyleRes,
            int iconSize,
            float lineSpacing,
            int originalPaddingStart,
            int originalPaddingEnd
    ) {
        // The two fixed styles take the text and hint slots, which moves the caller's
        // labelStyleRes to the third slot.
        this(
                R.style.OzonTextAppearance_Body_300xsmall,
                R.style.OzonTextAppearance_Compact_500medium,
                labelStyleRes,
                iconSize,
                lineSpacing,
                originalPaddingStart,
                originalPaddingEnd,
                true
        );
    }

    /**
     * Uses the headline label style, with HEADLINE_HEIGHT as icon size and HEADLINE_PADDING and
     * HEADLINE_MARGIN as start and end padding.
     */
    public static final class HeadlineStyle extends TextStyleConfig {
        public HeadlineStyle() {
            super(
                    R.style.OzonTextAppearance_Headline_500medium,
                    TextStyleConfig.HEADLINE_HEIGHT,
                    TextStyleConfig.HEADLINE_LINE_SPACING,
                    TextStyleConfig.HEADLINE_PADDING,
                    TextStyleConfig.HEADLINE_MARGIN
            );
        }
    }

    /**
     * Uses LARGE_HEIGHT, TITLE_LINE_SPACING, TITLE_PADDING and BODY_PADDING; Large repeats all
     * four and changes only the label style.
     */
    public static final class BodyStyle extends TextStyleConfig {
        public BodyStyle() {
            super(
                    R.style.OzonTextAppearance_Compact_500medium,
                    TextStyleConfig.LARGE_HEIGHT,
                    TextStyleConfig.TITLE_LINE_SPACING,
                    TextStyleConfig.TITLE_PADDING,
                    TextStyleConfig.BODY_PADDING
            );
        }
    }

    public static final class LargeStyle extends TextStyleConfig {
        public LargeStyle() {
            // The body style's shape with the large label text.
            super(
                    R.style.OzonTextAppearance_Body_400large,
                    TextStyleConfig.LARGE_HEIGHT,
                    TextStyleConfig.TITLE_LINE_SPACING,
                    TextStyleConfig.TITLE_PADDING,
                    TextStyleConfig.BODY_PADDING
            );
        }
    }

    public static final class CompactStyle extends TextStyleConfig {
        public CompactStyle() {
            // The arguments follow the eight-argument order, so CORNER_RADIUS lands in lineSpacing
            // and SPACING in originalPaddingEnd.
            super(
                    -1,
                    -1,
                    R.style.OzonTextAppearance_Compact_500medium,
                    TextStyleConfig.MIN_HEIGHT,
                    TextStyleConfig.CORNER_RADIUS,
                    TextStyleConfig.PADDING,
                    TextStyleConfig.SPACING,
                    false
            );
        }
    }
}
