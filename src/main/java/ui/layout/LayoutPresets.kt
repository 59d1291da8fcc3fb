/*
 * Holds a fixed catalogue of MainAddonSettings values that lay out a main part and an add-on part.
 * Each value is built once with named arguments. The arguments give the axis, the add-on Boundary
 * side, the alignment, separate vertical alignments for the add-on and the main part, the gap, a
 * minimum wrapper height, and padding for the main part, the add-on and the whole wrapper. The
 * object has no methods and no mutable state of its own. Kotlin builds every property when
 * LayoutPresets is first touched, and every reader then gets that same instance. Many presets
 * differ from a neighbour in only one or two numbers, so changing a shared value means checking
 * its siblings.
 */
package ui.layout

// ---------------------------------------------------------------------------
// LayoutPresets — shared MainAddonSettings presets.
// One entry per combination of axis, add-on side, alignment, gap and padding.
// ---------------------------------------------------------------------------

object LayoutPresets {

    // -- Vertical defaults --
    val VerticalEnd: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 2, minWrapperHeight = 48,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Vertical(11),
    )
    /**
     * Every argument matches VerticalEnd except addonSide, which is START instead of END. This
     * keeps the minimum height of 48, the gap of 2 and RectPadding.Vertical(11), so any change to
     * one of the pair should usually be mirrored in the other.
     */
    val VerticalStart: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.START, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 2, minWrapperHeight = 48,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Vertical(11),
    )
    /**
     * This is VerticalEnd with two numbers lowered: the minimum wrapper height drops from 48 to
     * 44, and the outer RectPadding.Vertical value drops from 11 to 8. The axis, the END side, the
     * LEADING alignment, the gap of 2 and both NoPadding inner paddings stay the same.
     */
    val VerticalEndCompact: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 2, minWrapperHeight = 44,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Vertical(8),
    )
    /**
     * This is the START-side twin of VerticalEndCompact, with the same 44 minimum height and
     * RectPadding.Vertical(8). It differs from VerticalStart in just those two numbers, as
     * VerticalEndCompact does from VerticalEnd.
     */
    val VerticalStartCompact: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.START, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 2, minWrapperHeight = 44,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Vertical(8),
    )
    /**
     * The minimum height is 0, so the size comes only from the content, the gap and the 20 and 8
     * RectPadding.Individual values.
     */
    val VerticalEndSpaced: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 2, minWrapperHeight = 0,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Individual(0, 20, 0, 8),
    )
    /**
     * This matches VerticalEndSpaced, but with the 20 in the second RectPadding.Individual slot
     * dropped to 0.
     */
    val VerticalEndSpacedFlat: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 2, minWrapperHeight = 0,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Individual(0, 0, 0, 8),
    )

    // -- Horizontal defaults --
    val HorizontalStart: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.SymmetricPadding(2), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Vertical(9),
        gap = 8, minWrapperHeight = 48,
    )
    /**
     * Compared with HorizontalStart, three numbers shrink: the outer vertical padding goes from 9
     * to 6, the gap from 8 to 4 and the minimum height from 48 to 44. The main part keeps its
     * SymmetricPadding(2) and the add-on keeps NoPadding.
     */
    val HorizontalStartCompact: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.SymmetricPadding(2), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Vertical(6),
        gap = 4, minWrapperHeight = 44,
    )
    /**
     * This is the only preset in the horizontal default group that uses CENTER alignment. All
     * three paddings are zero and the minimum height is 0, so nothing but the content and the gap
     * of 10 sets the wrapper's size.
     */
    val HorizontalCenter: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
        gap = 10, minWrapperHeight = 0,
    )

    // -- Named variants --
    val VerticalStartLabel: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.START, alignment = Alignment.LEADING,
        gap = 8,
        padding = RectPadding.All(8),
    )
    /**
     * This is VerticalStartLabel with its RectPadding.All value raised from 8 to 12. The gap stays
     * at 8. Like the rest of the label family, it leaves out both vertical alignments, both inner
     * paddings and minWrapperHeight, so those take the constructor's defaults rather than the
     * explicit NONE and 0 used by most other presets.
     */
    val VerticalStartLabelMedium: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.START, alignment = Alignment.LEADING,
        gap = 8,
        padding = RectPadding.All(12),
    )
    /**
     * This raises both numbers of the label family: the gap goes from 8 to 12 and RectPadding.All
     * goes to 16. The label family's padding steps are therefore 8, 12 and 16, and it still relies
     * on constructor defaults for every argument it does not pass.
     */
    val VerticalStartLabelLarge: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.START, alignment = Alignment.LEADING,
        gap = 12,
        padding = RectPadding.All(16),
    )
    /**
     * This keeps a gap of 2 like the other vertical END presets. It differs from VerticalEndNested
     * only in its outer padding, a single 2 in the last RectPadding.Individual slot.
     */
    val VerticalEndNoGap: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 2, minWrapperHeight = 0,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Individual(0, 0, 0, 2),
    )
    // Variant without outer padding.
    val VerticalEndNested: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 2, minWrapperHeight = 0,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
    )
    /**
     * This matches VerticalEndNested argument for argument except that addonSide is START. Both
     * use a gap of 2, a minimum height of 0 and RectPadding.Zero().
     */
    val VerticalStartNested: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.START, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 2, minWrapperHeight = 0,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
    )
    /**
     * This is the first of four presets that share every argument, including the END side, CENTER
     * alignment, gap 0 and zero padding. The only difference between them is the minimum wrapper
     * height, which is 32 here, then 44, 56 and 72 in the Compact, Wide and Wider variants.
     */
    val VerticalCenter: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 0, minWrapperHeight = 32,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
    )
    /**
     * This is the VerticalCenter family member with a minimum wrapper height of 44. That is the
     * same minimum used by VerticalEndCompact and VerticalStartCompact.
     */
    val VerticalCenterCompact: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 0, minWrapperHeight = 44,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
    )
    /**
     * This is the VerticalCenter family member with a minimum wrapper height of 56. All its other
     * arguments are the same as VerticalCenter's.
     */
    val VerticalCenterWide: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 0, minWrapperHeight = 56,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
    )
    /**
     * This is the tallest VerticalCenter variant, with a minimum wrapper height of 72.
     * VerticalStartCenterWidest uses the same height.
     */
    val VerticalCenterWider: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 0, minWrapperHeight = 72,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
    )
    /**
     * The add-on side here is END, and alignment is LEADING rather than CENTER. Apart from that
     * alignment, every argument equals VerticalCenter's, including the minimum height of 32. This
     * family has five steps of height: 32, 44, 56, 64 and 72.
     */
    val VerticalStartCenter: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 0, minWrapperHeight = 32,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
    )
    /**
     * This is VerticalCenterCompact with LEADING alignment, keeping the 44 minimum height and the
     * END add-on side.
     */
    val VerticalStartCenterCompact: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 0, minWrapperHeight = 44,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
    )
    /**
     * This is VerticalCenterWide with LEADING alignment, keeping the 56 minimum height.
     */
    val VerticalStartCenterWide: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 0, minWrapperHeight = 56,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
    )
    /**
     * The minimum height is 64. VerticalCenterWider uses 72, so the Wider names in the two
     * families do not carry the same number. The value 72 appears here only in
     * VerticalStartCenterWidest.
     */
    val VerticalStartCenterWider: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 0, minWrapperHeight = 64,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
    )
    /**
     * This is the tallest step of the VerticalStartCenter family, at 72. It matches
     * VerticalCenterWider in every argument except alignment, which is LEADING.
     */
    val VerticalStartCenterWidest: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        gap = 0, minWrapperHeight = 72,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
    )
    /**
     * Compared with HorizontalStart, the main padding grows from SymmetricPadding(2) to 6, the
     * outer vertical padding shrinks from 9 to 5, and the gap rises from 8 to 10. It omits both
     * vertical alignments, so they fall back to the constructor's defaults.
     */
    val HorizontalStartWide: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.LEADING,
        mainPadding = ContentPadding.SymmetricPadding(6), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Vertical(5),
        gap = 10, minWrapperHeight = 48,
    )
    /**
     * The add-on side here is START. This is the only preset that passes CENTER as
     * addonVerticalAlignment, and one of two that give the add-on a SymmetricPadding, here of 1.
     * With a gap of 12 and a minimum height of 0, its height comes from the content plus
     * RectPadding.Vertical(9).
     */
    val HorizontalEndIcon: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.LEADING,
        mainPadding = ContentPadding.SymmetricPadding(2), addonPadding = ContentPadding.SymmetricPadding(1), padding = RectPadding.Vertical(9),
        gap = 12, minWrapperHeight = 0, addonVerticalAlignment = Alignment.CENTER, mainVerticalAlignment = Alignment.NONE,
    )
    /**
     * This is the only preset that passes LEADING as mainVerticalAlignment. Unlike
     * HorizontalEndIcon, it puts the SymmetricPadding(2) on the add-on and leaves the main part
     * unpadded. It also uses CENTER alignment and RectPadding.Vertical(10).
     */
    val HorizontalCenterIcon: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.CENTER,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.SymmetricPadding(2), padding = RectPadding.Vertical(10),
        gap = 12, minWrapperHeight = 0, addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.LEADING,
    )
    /**
     * Every spacing value is zero: the gap, the minimum height and all three paddings. The two
     * parts sit side by side with the add-on at END, and the wrapper's size comes only from the
     * content.
     */
    val HorizontalCenterNone: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.END, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
        gap = 0, minWrapperHeight = 0,
    )
    /**
     * This is HorizontalCenterNone with the add-on moved to START. It also omits both vertical
     * alignment arguments, so they take the constructor's defaults instead of an explicit NONE.
     */
    val HorizontalStartNone: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.CENTER,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
        gap = 0, minWrapperHeight = 0,
    )
    /**
     * This is HorizontalStartNone with a gap of 4 added and both vertical alignments passed
     * explicitly as NONE. If the constructor's default differs from NONE, the two presets differ
     * in alignment as well as gap.
     */
    val HorizontalStartNoneSpaced: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
        gap = 4, minWrapperHeight = 0,
    )
    /**
     * This is a vertical stack with the add-on on the END side. Its outer padding, 8 in the second
     * and fourth RectPadding.Individual slots, is the same as VerticalBottomCenter's.
     */
    val SwitchStart: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL, addonSide = Boundary.END, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(),
        gap = 4, minWrapperHeight = 0,
        padding = RectPadding.Individual(0, 8, 0, 8),
    )
    /**
     * This is a horizontal START-side row with LEADING alignment. Only the main part is padded,
     * with SymmetricPadding(2), and the outer padding is zero. That leaves the gap of 4 and the
     * minimum height of 20 as the wrapper's only fixed spacing.
     */
    val FilterChipStart: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.SymmetricPadding(2), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
        gap = 4, minWrapperHeight = 20,
    )
    /**
     * The add-on side here is END with CENTER alignment, and all paddings are zero. The gap of 4
     * and the minimum height of 16 are the same as HorizontalStartSmallCentered's, whose only
     * difference is the START side.
     */
    val HorizontalCenterSmall: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.END, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
        gap = 4, minWrapperHeight = 16,
    )
    /**
     * The add-on side here is END, as in HorizontalCenterSmall. This preset raises the gap from 4
     * to 8 and the minimum height from 16 to 20.
     */
    val HorizontalStartSmall: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.END, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
        gap = 8, minWrapperHeight = 20,
    )
    // Small row with the add-on on the start side; tight gap.
    val HorizontalStartSmallCentered: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
        gap = 4, minWrapperHeight = 16,
    )
    /**
     * This is HorizontalStartSmall with addonSide set to START. Compared with
     * HorizontalStartSmallCentered, it raises the gap from 4 to 8 and the minimum height from 16
     * to 20.
     */
    val HorizontalStartSmallSpaced: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Zero(),
        gap = 8, minWrapperHeight = 20,
    )
    // Vertical stack: centered main content sits at the top, add-on below it.
    val VerticalTopEnd: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL,
        addonSide = Boundary.END,
        alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE,
        mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(),
        addonPadding = ContentPadding.NoPadding(),
        padding = RectPadding.Zero(),
        gap = 6,
        minWrapperHeight = 0,
    )
    /**
     * This is VerticalTopEnd with LEADING alignment in place of CENTER. It keeps the gap of 6 and
     * has no padding or minimum height.
     */
    val VerticalTopLeading: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL,
        addonSide = Boundary.END,
        alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE,
        mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(),
        addonPadding = ContentPadding.NoPadding(),
        padding = RectPadding.Zero(),
        gap = 6,
        minWrapperHeight = 0,
    )
    /**
     * This is VerticalTopEnd with the gap lowered from 6 to 4. Everything else is the same,
     * including CENTER alignment and zero padding.
     */
    val VerticalTopCenter: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL,
        addonSide = Boundary.END,
        alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE,
        mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(),
        addonPadding = ContentPadding.NoPadding(),
        padding = RectPadding.Zero(),
        gap = 4,
        minWrapperHeight = 0,
    )
    /**
     * The alignment here is LEADING and the gap is 4. That makes this VerticalTopLeading with a
     * smaller gap, or VerticalTopCenter with LEADING alignment in place of CENTER.
     */
    val VerticalTopCenterSpaced: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL,
        addonSide = Boundary.END,
        alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE,
        mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(),
        addonPadding = ContentPadding.NoPadding(),
        padding = RectPadding.Zero(),
        gap = 4,
        minWrapperHeight = 0,
    )
    // Vertical stack with the add-on above the main content.
    val VerticalBottomCenter: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL,
        addonSide = Boundary.START,
        alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE,
        mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(),
        addonPadding = ContentPadding.NoPadding(),
        padding = RectPadding.Individual(0, 8, 0, 8),
        gap = 4,
        minWrapperHeight = 0,
    )
    /**
     * This is VerticalBottomCenter with its outer RectPadding.Individual(0, 8, 0, 8) replaced by
     * RectPadding.Zero(). VerticalBottomNoGap then differs from this preset only by having a gap
     * of 0 instead of 4.
     */
    val VerticalBottomEnd: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL,
        addonSide = Boundary.START,
        alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE,
        mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(),
        addonPadding = ContentPadding.NoPadding(),
        padding = RectPadding.Zero(),
        gap = 4,
        minWrapperHeight = 0,
    )
    // No-gap variant.
    val VerticalBottomNoGap: MainAddonSettings = MainAddonSettings(
        axis = Axis.VERTICAL,
        addonSide = Boundary.START,
        alignment = Alignment.LEADING,
        addonVerticalAlignment = Alignment.NONE,
        mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(),
        addonPadding = ContentPadding.NoPadding(),
        padding = RectPadding.Zero(),
        gap = 0,
        minWrapperHeight = 0,
    )
    /**
     * This is a horizontal END-side row with CENTER alignment and a gap of 8. Its outer padding,
     * RectPadding.Individual(0, 20, 0, 8), is the same as VerticalEndSpaced's, so it also has
     * nonzero values only in the second and fourth slots.
     */
    val HorizontalTopEnd: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL,
        addonSide = Boundary.END,
        alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE,
        mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(),
        addonPadding = ContentPadding.NoPadding(),
        padding = RectPadding.Individual(0, 20, 0, 8),
        gap = 8,
        minWrapperHeight = 0,
    )
    /**
     * This is the first of three START-side CENTER rows that differ only in their numbers. Here
     * the padding is RectPadding.Vertical(8) and the gap is 6. The next two steps raise the
     * padding to 10 and 12 and the gap to 8 and 10.
     */
    val HorizontalTopStart: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Vertical(8),
        gap = 6, minWrapperHeight = 0,
    )
    /**
     * This is the middle step of the HorizontalTopStart family, with RectPadding.Vertical(10) and
     * a gap of 8. Its minimum height is still 0.
     */
    val HorizontalTopStartWide: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Vertical(10),
        gap = 8, minWrapperHeight = 0,
    )
    /**
     * This is the last step of the family, with RectPadding.Vertical(12) and a gap of 10. It is
     * the only one of the three with a nonzero minimum height, set to 44.
     */
    val HorizontalTopStartWidest: MainAddonSettings = MainAddonSettings(
        axis = Axis.HORIZONTAL, addonSide = Boundary.START, alignment = Alignment.CENTER,
        addonVerticalAlignment = Alignment.NONE, mainVerticalAlignment = Alignment.NONE,
        mainPadding = ContentPadding.NoPadding(), addonPadding = ContentPadding.NoPadding(), padding = RectPadding.Vertical(12),
        gap = 10, minWrapperHeight = 44,
    )
}
