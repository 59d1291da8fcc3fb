/*
 * Holds shared fill-modifier instances, along with Modifier extensions that append size-related
 * modifiers with then(). The two fill modifiers are created once, when the object is initialised,
 * and every fillWidth or fillSize call reuses them. The init blocks also construct inspectors and
 * wrap callbacks without storing them.
 */
package ui.layout2

import glide.Alignment
import glide.Modifier

object SizeModifiers {

    /**
     * A single shared instance fills the full horizontal fraction of 1.0; fillWidth appends this
     * same object each time.
     */
    @JvmField
    val fillWidthModifier: FillModifier = FillModifier(Direction.Horizontal, 1.0f, FillWidthInspector(1.0f))

    init {
        // Only constructed, never assigned to anything.
        FillHeightInspector()
    }

    /**
     * The both-directions counterpart, also at fraction 1.0, which fillSize reuses.
     */
    @JvmField
    val fillSizeModifier: FillModifier = FillModifier(Direction.Both, 1.0f, FillSizeInspector(1.0f))

    init {
        // Wrap-content helpers are built here but not kept
        val centerHorizontally = Alignment.Companion.CenterHorizontally
        WrapWidthAlignmentCallback(centerHorizontally)
        WrapWidthInspector(centerHorizontally)
        val start = Alignment.Companion.Start
        WrapWidthAlignmentCallback(start)
        WrapWidthInspector(start)
        val centerVertically = Alignment.Companion.CenterVertically
        WrapHeightAlignmentCallback(centerVertically)
        WrapHeightInspector(centerVertically)
        val top = Alignment.Companion.Top
        WrapHeightAlignmentCallback(top)
        WrapHeightInspector(top)
        val center = Alignment.Companion.Center
        WrapSizeAlignmentCallback(center)
        WrapSizeInspector(center)
        val topStart = Alignment.Companion.TopStart
        WrapSizeAlignmentCallback(topStart)
        WrapSizeInspector(topStart)
    }

    @JvmStatic
    fun Modifier.defaultMinSize(minWidth: Float, minHeight: Float): Modifier {
        // then appends the new modifier after the receiver, so it acts after whatever the chain
        // already holds.
        return this.then(DefaultMinSizeModifier(minWidth, minHeight))
    }

    @JvmStatic
    fun Modifier.size(value: Float): Modifier {
        // One value is passed for all four arguments, so size(8f) becomes SizeModifier(8f, 8f, 8f,
        // 8f).
        return this.then(SizeModifier(value, value, value, value))
    }

    @JvmStatic
    fun Modifier.fillWidth(): Modifier {
        return this.then(fillWidthModifier)
    }

    @JvmStatic
    fun Modifier.fillSize(): Modifier {
        return this.then(fillSizeModifier)
    }
}
