/*
 * Turns an image view into a square disclosure chevron whose size comes from a preset.
 */
package disclosure

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renlero.flex.R
import util.DimensionUtils

object DisclosureAddonViews {
    fun AppCompatImageView.applyPreset(preset: DisclosureAddonWrapperPreset) {
        // The preset size goes through DimensionUtils.toPixels, and that one value is used for
        // both width and height.
        val sizeInPx = DimensionUtils.toPixels(preset.imageSize)
        setImageResource(R.drawable.ic_m_chevron_right)
        // New ConstraintLayout params replace any earlier ones, so previously set constraints or
        // margins on this view are dropped.
        layoutParams = ConstraintLayout.LayoutParams(sizeInPx, sizeInPx)
    }
}
