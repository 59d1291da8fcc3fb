/*
 * Lays out an icon view and a title/subtitle view side by side: the icon at its natural size, and
 * the text view taking the remaining width by weight 1. One descriptor drives three things: the
 * text view's preset, the icon's end margin and the cell's minimum height. setPreset reapplies all
 * three, and init also runs it once.
 */
package ru.renlero.android.cell.icon

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import cellview.AbstractCellView
import icon.size.CheckboxMainView
import ru.renlero.android.atom.icon.IconView
import descriptors.ApiDescriptors
import wrapper.ApiDescriptor

/** A cell of a title and subtitle with an icon at its start, laid out by its [preset]. */
class IconTitleSubtitleCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractCellView(context, attrs) {

    /**
     * Starts as the default descriptor. It is declared before mainView, so it already holds a
     * value when mainView reads preset during construction.
     */
    private var currentPreset: ApiDescriptor = ApiDescriptors.defaultDescriptor

    val preset: ApiDescriptor get() = currentPreset

    val addonView = IconView(context)

    val mainView = CheckboxMainView(context, preset.titleSubtitleWrapperPreset)

    var iconVisible: Boolean
        get() = addonView.isVisible
        set(value) { addonView.isVisible = value }

    init {
        addView(addonView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(mainView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // Runs after both addView calls, because setPreset casts the icon's layout params, and the
        // icon only has them once it has been added.
        setPreset(preset)
    }

    fun setPreset(preset: ApiDescriptor) {
        currentPreset = preset
        mainView.setPreset(preset.titleSubtitleWrapperPreset)
        (addonView.layoutParams as LayoutParams).marginEnd = preset.gap
        minimumHeight = preset.minHeight
    }
}
