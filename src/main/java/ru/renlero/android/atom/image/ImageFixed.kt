/*
 * Sizes an aspect-ratio image view to a fixed width and derives the height from that width. The
 * width starts at 168 dp and is lowered when a bounded parent offers less. Both the width and the
 * height reach the parent class as EXACTLY specs.
 */
package ru.renlero.android.atom.image

import android.content.Context
import android.util.AttributeSet
import core.DimensionUtils
import ratio.AspectImageView
import kotlin.math.roundToInt

@Deprecated("Атом ImageFixed не используется, используй Image")
class ImageFixed @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AspectImageView(context, attrs, 0) {
    init {
        isFixedMode = true
    }

    private var availableWidth = DimensionUtils.dp(168)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxW = MeasureSpec.getSize(widthMeasureSpec)
        // Width only ever shrinks here, so a later, larger offer from the parent does not restore
        // it.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && maxW < availableWidth) availableWidth = maxW
        val width = availableWidth
        // Float division keeps the ratio precise; for example, width 160 with a 16:9 ratio gives
        // 90.
        val height = (width.toFloat() * (aspectRatio.height.toFloat() / aspectRatio.width)).roundToInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
