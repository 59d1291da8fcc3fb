/*
 * A checkbox cell that pairs a checkbox addon view with a title/subtitle main view. Most text,
 * truncation, icon and scale settings are forwarded to the main view, while checkbox state and its
 * listener go to the addon. Each overridden text property keeps its own copy in its backing field
 * and pushes every new value to mainView. The init block reads XML attributes through those
 * setters and then recycles them. Touch handling is set up by setTouchEnabled, which gives the
 * cell and its addon one shared touch function.
 */
package ru.renlero.android.cell.selection.checkbox

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.util.AttributeSet
import atom.AtomView
import gesture.ScaleTouchFunction
import icon.size.CheckboxMainView
import icon.size.ScaleListener
import cell.AbstractCellView
import app.ui.settings.CheckboxAddonView
import ui.checkbox.preset.CellPresets
import ui.checkbox.preset.CheckboxTitleSubtitleWrapperPreset
import ui.layout.Boundary
import ui.touch.TouchFunctionAdapter
import ui.touch.TouchFunctionWrapper
import ru.renlero.flex.R
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBoxDTO

class CheckboxTitleSubtitleCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbstractCellView<CheckboxMainView, CheckboxAddonView>(
    context = context,
    attrs = attrs,
    addonViewDefaultWidth = ZERO_INT,
    addonViewDefaultHeight = ZERO_INT,
    addonViewPreset = CellPresets.defaultPreset.checkboxAddonWrapperPreset.mainAddonSettings,
    addonViewAtStart = true
), ScaleListener, AtomView {
    // Consumes every touch event while touches are disabled.
    private object TouchConsumer : (View, MotionEvent) -> Boolean {
        override fun invoke(view: View, event: MotionEvent): Boolean = true
    }

    final override val interactive: Boolean = true

    override val addonView = CheckboxAddonView(context)

    /**
     * Setting the preset applies its title/subtitle part to mainView and its checkbox part through
     * setMainAddonSettings; the initial default is not pushed through this setter.
     */
    var preset: CheckboxTitleSubtitleWrapperPreset = CellPresets.defaultPreset
        set(value) {
            field = value
            mainView.setPreset(field.titleSubtitleWrapperPreset)
            setMainAddonSettings(preset = field.checkboxAddonWrapperPreset.mainAddonSettings)
        }

    /**
     * Declared before the text properties because their initializers read their starting values
     * from mainView.
     */
    override var mainView: CheckboxMainView =
        CheckboxMainView(context = context, preset = CellPresets.defaultPreset.titleSubtitleWrapperPreset)

    /**
     * The initializer copies mainView's value without running the setter; only later assignments
     * are forwarded.
     */
    override var titleText: CharSequence = mainView.titleText
        set(value) {
            field = value
            mainView.titleText = value
        }

    override var titleNumberOfLines: Int = mainView.titleNumberOfLines
        set(value) {
            field = value
            mainView.titleNumberOfLines = value
        }

    override var titleTagSupported = false
        set(value) {
            field = value
            mainView.titleTagSupported = value
        }

    /**
     * TAIL is only the local starting value; init replaces it with the attribute value, which is
     * also forwarded.
     */
    override var titleTruncatingMode: CommonAtomLabelDTO.LabelTruncatingMode? = CommonAtomLabelDTO.LabelTruncatingMode.TAIL
        set(value) {
            field = value
            mainView.titleTruncatingMode = value
        }

    override var subtitleTruncatingMode: CommonAtomLabelDTO.LabelTruncatingMode? = CommonAtomLabelDTO.LabelTruncatingMode.TAIL
        set(value) {
            field = value
            mainView.subtitleTruncatingMode = value
        }

    override var subtitleText: CharSequence? = mainView.subtitleText
        set(value) {
            field = value
            mainView.subtitleText = value
        }

    override var subtitleNumberOfLines = mainView.subtitleNumberOfLines
        set(value) {
            field = value
            mainView.subtitleNumberOfLines = value
        }

    override var subtitleTagSupported = false
        set(value) {
            field = value
            mainView.subtitleTagSupported = value
        }

    override var subtitleVisible = mainView.subtitleVisible
        set(value) {
            field = value
            mainView.subtitleVisible = value
        }

    init {
        initViews()
        // Installs the scaling touch listeners on both the cell and the addon.
        setTouchEnabled(enabled = true)

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.cellAttrs)

        // A missing title attribute becomes an empty string, while a missing subtitle stays null.
        titleText = styledAttrs.getString(4) ?: ""
        subtitleText = styledAttrs.getString(0)

        // The stored integer is used as an ordinal into the enum's values, so a missing attribute
        // selects the first constant, and a stored integer outside the enum's range throws.
        titleTruncatingMode = CommonAtomLabelDTO.LabelTruncatingMode.values()[styledAttrs.getInt(6, ZERO_INT)]
        subtitleTruncatingMode = CommonAtomLabelDTO.LabelTruncatingMode.values()[styledAttrs.getInt(2, ZERO_INT)]

        // A result of -1 means the attribute is absent, so a stored value of -1 is also ignored;
        // any other value is passed to animateScaleDefault.
        val mainViewAnimateScale = styledAttrs.getColor(1, -1)
        if (mainViewAnimateScale != -1) {
            mainView.animateScaleDefault(mainViewAnimateScale)
        }
        val mainViewScale = styledAttrs.getColor(1, -1)
        // The same attribute value is then passed to resetScale.
        if (mainViewScale != -1) mainView.resetScale(mainViewScale)

        // The typed array must be recycled and must not be read after this call.
        styledAttrs.recycle()
    }

    /**
     * The click reaches the addon first and then the cell's own click handling, so a click on the
     * cell also clicks the checkbox.
     */
    final override fun performClick(): Boolean {
        addonView.performClick()
        return super.performClick()
    }

    override fun setSubtitleIconSide(position: Boundary) {
        mainView.setSubtitleIconSide(position)
    }

    override fun setTitleIconSide(position: Boundary) {
        mainView.setTitleIconSide(position)
    }

    fun setTouchEnabled(enabled: Boolean) {
        // The cell and the addon share one function object: ScaleTouchFunction reports back to
        // this view as its ScaleListener, and TouchConsumer returns true for every event so
        // nothing else reacts.
        val touchFunction: (View, MotionEvent) -> Boolean = if (enabled) ScaleTouchFunction(this) else TouchConsumer
        // Disabling touches also disables the addon view itself.
        addonView.isEnabled = enabled
        addonView.setOnTouchListener(TouchFunctionAdapter(touchFunction))
        setOnTouchListener(TouchFunctionWrapper(touchFunction))
    }

    /**
     * Scaling is delegated to mainView; the addon is not scaled here.
     */
    final override fun animateScale(fingerY: Float, centerY: Int) {
        mainView.animateScale(fingerY = fingerY, centerY = centerY)
    }

    final override fun setScale(scale: Float, size: Int) {
        mainView.setScale(scale = scale, size = size)
    }

    override fun setCheckboxState(state: CheckBoxDTO.CheckboxState) {
        addonView.setCheckboxState(state)
    }

    /**
     * The listener, or null, is handed unchanged to the addon.
     */
    override fun setOnStateChangeListener(changeStateListener: ((CheckboxAddonView, CheckBoxDTO.CheckboxState, Boolean) -> Unit)?) {
        addonView.setOnStateChangeListener(changeStateListener)
    }

    override fun setSubtitleIconColor(color: Int) {
        mainView.setSubtitleIconColor(color)
    }

    override fun setTitleIconColor(color: Int) {
        mainView.setTitleIconColor(color)
    }

    companion object {
        /**
         * Used for the addon's default width and height and as the fallback enum ordinal.
         */
        const val ZERO_INT = 0
    }
}
