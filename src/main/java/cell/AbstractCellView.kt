package cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBoxDTO
import ui.layout.Alignment
import ui.layout.Boundary
import ui.layout.MainAddonSettings

/**
 * A cell of a main view (title and subtitle) and an addon view beside it, at the start or the end.
 * The addon takes its default size (0 wraps its content); the main view takes the rest of the row.
 */
abstract class AbstractCellView<M : View, A : View>(
    context: Context,
    attrs: AttributeSet?,
    private val addonViewDefaultWidth: Int,
    private val addonViewDefaultHeight: Int,
    private var addonViewPreset: MainAddonSettings,
    private val addonViewAtStart: Boolean,
) : cellview.AbstractCellView(context, attrs) {

    abstract val interactive: Boolean
    abstract val addonView: A
    abstract var mainView: M

    abstract var titleText: CharSequence
    abstract var titleNumberOfLines: Int
    abstract var titleTagSupported: Boolean
    abstract var titleTruncatingMode: CommonAtomLabelDTO.LabelTruncatingMode?
    abstract var subtitleText: CharSequence?
    abstract var subtitleNumberOfLines: Int
    abstract var subtitleTagSupported: Boolean
    abstract var subtitleTruncatingMode: CommonAtomLabelDTO.LabelTruncatingMode?
    abstract var subtitleVisible: Boolean

    abstract fun setTitleIconSide(position: Boundary)
    abstract fun setSubtitleIconSide(position: Boundary)
    abstract fun setTitleIconColor(color: Int)
    abstract fun setSubtitleIconColor(color: Int)

    /** Puts the addon and main views in the row; subclasses call it once their views exist. */
    protected fun initViews() {
        removeAllViews()
        val addonParams = LayoutParams(
            addonViewDefaultWidth.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            addonViewDefaultHeight.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        val mainParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        if (addonViewAtStart) {
            addView(addonView, addonParams)
            addView(mainView, mainParams)
        } else {
            addView(mainView, mainParams)
            addView(addonView, addonParams)
        }
        isClickable = interactive
        setMainAddonSettings(addonViewPreset)
    }

    /** Applies the gap between the two views, the row's minimum height and the addon's alignment. */
    fun setMainAddonSettings(preset: MainAddonSettings) {
        addonViewPreset = preset
        minimumHeight = preset.minWrapperHeight
        (addonView.layoutParams as? LayoutParams)?.let {
            if (addonViewAtStart) it.marginEnd = preset.gap else it.marginStart = preset.gap
            it.gravity = when (preset.alignment) {
                Alignment.CENTER -> android.view.Gravity.CENTER_VERTICAL
                Alignment.TRAILING -> android.view.Gravity.BOTTOM
                else -> android.view.Gravity.TOP
            }
            addonView.layoutParams = it
        }
    }

    /** A cell whose addon has no checked state leaves these two as they are. */
    open fun setCheckboxState(state: CheckBoxDTO.CheckboxState) = Unit

    open fun setOnStateChangeListener(changeStateListener: ((A, CheckBoxDTO.CheckboxState, Boolean) -> Unit)?) = Unit
}
