/*
 * Builds a text-only button whose inner CheckboxMainView shows a title and an optional subtitle,
 * with transparent backgrounds on devices without the leanback feature. The init block reads
 * styled attributes from the layout, falling back to the Button_ActionSecondary style. It stores
 * six text colors and pushes the preset, texts and truncation modes into mainView through property
 * setters. The overridden state callbacks then recolor title and subtitle from those stored
 * colors, and any later preset change also resets the view's minimum height.
 */
package ru.renlero.android.controls.button

import android.content.Context
import android.util.AttributeSet

import atom.AtomView

import app.gradient.DrawableBackground

import app.press.BaseButton

import geo.styles.GeometryBounds

import icon.size.CheckboxMainView

import kotlin.jvm.JvmOverloads

import androidx.core.content.ContextCompat

import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO.LabelTruncatingMode
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO.LabelTruncatingMode.TAIL
import ru.renlero.app.android.atoms.data.controls.button.UncontainedButtonDTO.UncontainedButtonPreset
import ru.renlero.app.android.atoms.data.controls.button.UncontainedButtonDTO.UncontainedButtonPreset.SIZE_400
import ru.renlero.flex.R

import dimens.dpToPx

class UncontainedButtonView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : BaseButton<CheckboxMainView>(
    context,
    set,
    0,
    R.style.Button_ActionSecondary
), AtomView {

    /**
     * The setter does not run for this initial SIZE_400 value. Only later assignments, such as the
     * one in init, forward checkboxPreset to mainView and convert its minimum height from dp to
     * pixels for minimumHeight.
     */
    var preset: UncontainedButtonPreset = SIZE_400
        set(value) {
            field = value
            mainView.setPreset(value.checkboxPreset)
            minimumHeight = value.checkboxPreset.dimensions.sizeSpec.minHeightDp.dpToPx()
        }

    /**
     * Built during property initialization with the starting preset's checkboxPreset, before init
     * runs, so the preset setter called from init finds it already assigned.
     */
    override val mainView = CheckboxMainView(
        context,
        set,
        0,
        R.style.Button_ActionSecondary,
        preset.checkboxPreset
    )

    /**
     * Null is accepted and forwarded to mainView as is; the initial TAIL is not forwarded, since
     * setters do not run for initializers.
     */
    internal var titleTruncatingMode: LabelTruncatingMode? = TAIL
        set(value) {
            field = value
            mainView.setTitleTruncatingMode(value)
        }

    internal var subtitleTruncatingMode: LabelTruncatingMode? = TAIL
        set(value) {
            field = value
            mainView.setSubtitleTruncatingMode(value)
        }

    /**
     * Six colors read from attributes in init; they stay 0 until then and are applied by
     * onPressed, onDisabled and onEnabled.
     */
    internal var titleColorDefault = 0
    internal var titleColorActive = 0
    internal var titleColorDisabled = 0
    internal var subTitleColorDefault = 0
    internal var subTitleColorActive = 0
    internal var subTitleColorDisabled = 0

    init {
        // Captured before any attribute read so that index 10 falls back to the starting preset's
        // ordinal.
        val defaultPreset = preset
        val transparentColor = ContextCompat.getColor(context, android.R.color.transparent)

        // Transparent backgrounds are applied only on devices without the leanback (TV) feature
        if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
            // On leanback devices none of these four backgrounds is set here.
            currentBackgroundColor = DrawableBackground.SolidColor(transparentColor)
            backgroundColorActive = DrawableBackground.SolidColor(transparentColor)
            backgroundColorDisabled = DrawableBackground.SolidColor(transparentColor)
            backgroundColorDefault = DrawableBackground.SolidColor(transparentColor)
        }

        val typedArray = context.obtainStyledAttributes(
            set,
            GeometryBounds.uncontainedAttrs,
            0,
            R.style.Button_ActionSecondary
        )

        // The stored integer is used as an index into the preset enum, so 0 selects the first
        // declared preset. It is assigned through the setter, so mainView and minimumHeight follow
        // it.
        preset = UncontainedButtonPreset.values()[typedArray.getInt(
            10,
            defaultPreset.ordinal
        )]

        titleColorDefault = typedArray.getColor(
            6,
            defaultBackgroundColor
        )

        // The active and disabled title colors, and all three subtitle colors below, fall back to
        // titleColorDefault, so a single attribute can color every state.
        titleColorActive =
            typedArray.getColor(7, titleColorDefault)

        titleColorDisabled = typedArray.getColor(
            8,
            titleColorDefault
        )

        subTitleColorDefault = typedArray.getColor(
            1,
            titleColorDefault
        )

        subTitleColorActive = typedArray.getColor(
            2,
            titleColorDefault
        )

        subTitleColorDisabled = typedArray.getColor(
            3,
            titleColorDefault
        )


        mainView.setTitleNumberOfLines(1)
        // A missing title attribute becomes an empty string because setTitle takes a non-null
        // String, while the subtitle below may stay null.
        setTitle(typedArray.getString(5) ?: "")


        mainView.setSubtitleNumberOfLines(1)
        setSubtitle(typedArray.getString(0))

        // The default 0 picks the first LabelTruncatingMode constant, whichever that is. The
        // assignment goes through the setter and reaches mainView.
        titleTruncatingMode = LabelTruncatingMode.values()[typedArray.getInt(
            9,
            0
        )]

        subtitleTruncatingMode = LabelTruncatingMode.values()[typedArray.getInt(
            4,
            0
        )]

        // Recycled only after the last read, since the TypedArray must not be read after
        // recycling.
        typedArray.recycle()

        // Called last, once the colors, texts, preset and truncation modes are in place.
        setView(true)
    }

    override fun onPressed() {
        mainView.setTitleColor(alpha = 1F, color = titleColorActive)
        mainView.setSubtitleColor(alpha = 1F, color = subTitleColorActive)
    }

    override fun onDisabled() {
        // The disabled state dims both labels to 60% alpha on top of their disabled colors, while
        // the pressed and enabled states use full alpha.
        mainView.setTitleColor(alpha = .6F, color = titleColorDisabled)
        mainView.setSubtitleColor(alpha = .6F, color = subTitleColorDisabled)
    }

    override fun onEnabled() {
        mainView.setTitleColor(alpha = 1F, color = titleColorDefault)
        mainView.setSubtitleColor(alpha = 1F, color = subTitleColorDefault)
    }

    /**
     * Null is passed through to mainView unchanged.
     */
    fun setSubtitle(subtitle: String?) {
        mainView.setSubtitleText(subtitle)
    }

    fun setTitle(title: String) {
        mainView.setTitleText(title)
    }
}
