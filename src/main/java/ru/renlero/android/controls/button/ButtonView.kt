/*
 * A button whose content is a title/subtitle view built from a size preset, with its text colours
 * read from the style at construction. onPressed, onDisabled and onEnabled each pass one set of
 * alpha, title, subtitle and icon-tint colours to applyColors. Changing preset swaps the content
 * view's preset and the minimum height together. The text, icon and truncation setters forward
 * directly to the content view.
 */
package ru.renlero.android.controls.button

import android.content.Context
import android.util.AttributeSet
import app.press.BaseButton
import app.text.style.TitleSubtitleWrapperPreset
import atom.AtomView
import dimens.dpToPx
import geo.styles.GeometryBounds
import icon.size.CheckboxMainView
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO.LabelTruncatingMode
import ru.renlero.app.android.atoms.data.controls.button.ButtonDTO.ButtonSize
import ru.renlero.flex.R
import text.TextStyles
import ui.layout.Boundary

/**
 * Design-system button: a title and a subtitle on a background that follows the press state, sized
 * by its preset; the server-driven atoms set its colours from the button style.
 */
class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseButton<CheckboxMainView>(context, attrs, 0, R.style.Button_ActionPrimary), AtomView {

    /**
     * Built with the SIZE_400 preset to match the initial value of preset, because a property's
     * setter does not run for its initial value.
     */
    override val mainView = CheckboxMainView(context, attrs, 0, R.style.Button_ActionPrimary, presetOf(ButtonSize.SIZE_400))

    var preset: ButtonSize = ButtonSize.SIZE_400
        set(value) {
            field = value
            mainView.setPreset(presetOf(value))
            minimumHeight = value.size.minHeightDp.dpToPx()
        }

    var titleText: String
        get() = mainView.titleText.toString()
        set(value) = mainView.setTitleText(value)

    var subtitleText: String?
        get() = mainView.addonView.text?.toString()
        set(value) = mainView.setSubtitleText(value)

    var titleTruncatingMode: LabelTruncatingMode? = null
        set(value) {
            field = value
            mainView.setTitleTruncatingMode(value)
        }

    var subtitleTruncatingMode: LabelTruncatingMode? = null
        set(value) {
            field = value
            mainView.setSubtitleTruncatingMode(value)
        }

    var titleColorDefault = 0
    var titleColorActive = 0
    var titleColorDisabled = 0
    var subTitleColorDefault = 0
    var subTitleColorActive = 0
    var subTitleColorDisabled = 0
    var iconTintColorDefault: Int? = null
    var iconTintColorDisabled = 0

    init {
        // Set here for the same reason: the preset setter, which otherwise keeps the height in
        // step, has not run yet.
        minimumHeight = preset.size.minHeightDp.dpToPx()
        // the title's and subtitle's colours from the button's style (0, unset, drew them transparent); atoms set their own
        context.obtainStyledAttributes(attrs, GeometryBounds.twoPartCellAttrs, 0, R.style.Button_ActionPrimary).apply {
            titleColorDefault = getColor(13, 0)
            // Each colour falls back along a chain. Active and disabled title colours default to
            // the title default, and the subtitle default falls back to the title default;
            // subtitle active and disabled then fall back to that. For example, a style giving
            // only the title default colour C yields C for all six.
            titleColorActive = getColor(14, titleColorDefault)
            titleColorDisabled = getColor(15, titleColorDefault)
            subTitleColorDefault = getColor(1, titleColorDefault)
            subTitleColorActive = getColor(2, subTitleColorDefault)
            subTitleColorDisabled = getColor(3, subTitleColorDefault)
        }.recycle()
        setView(true)
    }

    /**
     * A null title becomes an empty string.
     */
    fun setTitleText(title: CharSequence?) {
        titleText = title?.toString().orEmpty()
    }

    fun setTitleIcon(iconRes: Int?, tintColorRes: Int?, position: Boundary) {
        // With no icon resource, the drawables on all four sides of the title are cleared, not
        // only the one at position.
        if (iconRes != null) mainView.mainView.setIcon(iconRes, tintColorRes, position)
        else mainView.mainView.setCompoundDrawablesRelative(null, null, null, null)
    }

    fun setSubtitleIcon(iconRes: Int?, tintColorRes: Int?, position: Boundary) {
        if (iconRes != null) mainView.addonView.setIcon(iconRes, tintColorRes, position)
        else mainView.addonView.setCompoundDrawablesRelative(null, null, null, null)
    }

    override fun onPressed() = applyColors(1F, titleColorActive, subTitleColorActive, iconTintColorDefault)

    override fun onDisabled() = applyColors(.6F, titleColorDisabled, subTitleColorDisabled, iconTintColorDisabled)

    override fun onEnabled() = applyColors(1F, titleColorDefault, subTitleColorDefault, iconTintColorDefault)

    private fun applyColors(alpha: Float, title: Int, subtitle: Int, iconTint: Int?) {
        mainView.setTitleColor(alpha, title)
        mainView.setSubtitleColor(alpha, subtitle)
        // A null tint leaves both icons' colours as they are. iconTintColorDisabled is never null,
        // so disabling always retints both icons. Pressed and enabled retint them only once
        // iconTintColorDefault is set.
        iconTint?.let {
            mainView.setTitleIconColor(it)
            mainView.setSubtitleIconColor(it)
        }
    }

    private companion object {
        /**
         * The title style follows the size and the subtitle always uses TAG_TEXT_400. The height
         * spec is the size's minimum height in dp, the same value the preset setter turns into
         * pixels with dpToPx.
         */
        fun presetOf(size: ButtonSize) = TitleSubtitleWrapperPreset(
            size.textStyle.label,
            TextStyles.TAG_TEXT_400.label,
            dimensions = TitleSubtitleWrapperPreset.Dimensions(TitleSubtitleWrapperPreset.SizeSpec(size.size.minHeightDp))
        )
    }
}
