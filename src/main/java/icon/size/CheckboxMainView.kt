/*
 * Stacks two Label text views in a vertical LinearLayout, styles them from a
 * TitleSubtitleWrapperPreset, and keeps the raw text each label was given apart from what it
 * displays. The text setters parse HTML only when the matching tag flag is already true, so set
 * the flag before the text. Colour, icon and truncation setters each act on one label only. Press
 * feedback comes from the ScaleListener methods, which scale the whole column.
 */
package icon.size

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.text.style.TitleSubtitleWrapperPreset
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ui.layout.Boundary

/**
 * The title ([mainView]) and subtitle ([addonView]) column of a cell or a text button; it shrinks a
 * little while pressed. Each label property also has a setter function, which the button view calls.
 */
class CheckboxMainView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    preset: TitleSubtitleWrapperPreset,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ScaleListener {

    /**
     * The programmatic constructor: no attributes and no default style.
     */
    constructor(context: Context, preset: TitleSubtitleWrapperPreset) : this(context, null, 0, 0, preset)

    /**
     * Both labels are created without layout params; addView in init gives them the vertical
     * LinearLayout defaults, match_parent width and wrap_content height.
     */
    val mainView = Label(context)
    val addonView = Label(context)
    private val title get() = mainView
    private val subtitle get() = addonView
    /**
     * The getter returns this raw value, so with tags on it yields the HTML source, not the spans
     * shown.
     */
    private var titleSource: CharSequence = ""
    private var subtitleSource: CharSequence? = null

    init {
        orientation = VERTICAL
        addView(mainView)
        addView(addonView)
        // setPreset has to run after addView, because it casts the subtitle's layoutParams, which
        // are null until the view has a parent.
        setPreset(preset)
    }

    /**
     * The text appearance replaces the label's size, colour and style from the resource; the gap
     * is written into the existing params object.
     */
    fun setPreset(preset: TitleSubtitleWrapperPreset) {
        TextViewCompat.setTextAppearance(title, preset.title.textAppearanceResId)
        TextViewCompat.setTextAppearance(subtitle, preset.subtitle.textAppearanceResId)
        (subtitle.layoutParams as LayoutParams).topMargin = preset.gap
    }

    var titleText: CharSequence
        get() = titleSource
        /**
         * The JVM name keeps the property setter from clashing with setTitleText(CharSequence)
         * below, which has the same signature.
         */
        @JvmName("updateTitleText") set(value) {
            titleSource = value
            // COMPACT mode separates block elements with one newline; value.toString() drops any
            // spans the caller set, so "<b>Hi</b>" shows a bold "Hi" while titleText still returns
            // "<b>Hi</b>".
            title.text = if (titleTagSupported) HtmlCompat.fromHtml(value.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT) else value
        }

    fun setTitleText(text: CharSequence) {
        titleText = text
    }

    var titleNumberOfLines: Int
        get() = title.maxLines
        /**
         * Renamed for the same reason: setTitleNumberOfLines(Int) exists below.
         */
        @JvmName("updateTitleNumberOfLines") set(value) { title.maxLines = value }

    fun setTitleNumberOfLines(lines: Int) {
        titleNumberOfLines = lines
    }

    /**
     * Read only when text is set; changing it afterwards does not re-render the text already
     * shown.
     */
    var titleTagSupported = false

    var titleTruncatingMode: CommonAtomLabelDTO.LabelTruncatingMode? = null
        @JvmName("updateTitleTruncatingMode") set(value) {
            field = value
            // Every non-null mode ellipsizes at the end; null turns ellipsizing off.
            title.ellipsize = value?.let { TextUtils.TruncateAt.END }
        }

    fun setTitleTruncatingMode(mode: CommonAtomLabelDTO.LabelTruncatingMode?) {
        titleTruncatingMode = mode
    }

    var subtitleText: CharSequence?
        get() = subtitleSource
        @JvmName("updateSubtitleText") set(value) {
            subtitleSource = value
            // A null value skips parsing and clears the subtitle.
            subtitle.text = if (subtitleTagSupported && value != null) HtmlCompat.fromHtml(value.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT) else value
        }

    fun setSubtitleText(text: CharSequence?) {
        subtitleText = text
    }

    var subtitleNumberOfLines: Int
        get() = subtitle.maxLines
        @JvmName("updateSubtitleNumberOfLines") set(value) { subtitle.maxLines = value }

    fun setSubtitleNumberOfLines(lines: Int) {
        subtitleNumberOfLines = lines
    }

    var subtitleTagSupported = false

    var subtitleTruncatingMode: CommonAtomLabelDTO.LabelTruncatingMode? = null
        @JvmName("updateSubtitleTruncatingMode") set(value) {
            field = value
            subtitle.ellipsize = value?.let { TextUtils.TruncateAt.END }
        }

    fun setSubtitleTruncatingMode(mode: CommonAtomLabelDTO.LabelTruncatingMode?) {
        subtitleTruncatingMode = mode
    }

    /**
     * isVisible from core-ktx sets GONE when false, so the hidden subtitle also gives up its
     * height and top margin.
     */
    var subtitleVisible: Boolean
        get() = subtitle.isVisible
        set(value) { subtitle.isVisible = value }

    /** [subtitleVisible] under the name the cell binder sets. */
    var isSubtitleVisible: Boolean
        /**
         * Both accessors are renamed because isSubtitleVisible would otherwise also compile to
         * setSubtitleVisible, the setter of subtitleVisible.
         */
        @JvmName("isSubtitleShown") get() = subtitleVisible
        @JvmName("setSubtitleShown") set(value) { subtitleVisible = value }

    /**
     * View alpha applies to the whole label, icon included, on top of any alpha in the colour
     * itself.
     */
    fun setTitleColor(alpha: Float, color: Int) {
        title.setTextColor(color)
        title.alpha = alpha
    }

    fun setSubtitleColor(alpha: Float, color: Int) {
        subtitle.setTextColor(color)
        subtitle.alpha = alpha
    }

    fun setTitleTextColor(alpha: Float, color: Int) = setTitleColor(alpha, color)

    fun setSubtitleTextColor(alpha: Float, color: Int) = setSubtitleColor(alpha, color)

    fun setTitleIconSide(position: Boundary) = moveIcon(title, position)

    fun setSubtitleIconSide(position: Boundary) = moveIcon(subtitle, position)

    /**
     * Tints every compound drawable of the label, replacing any earlier tint list.
     */
    fun setTitleIconColor(color: Int) = TextViewCompat.setCompoundDrawableTintList(title, ColorStateList.valueOf(color))

    fun setSubtitleIconColor(color: Int) = TextViewCompat.setCompoundDrawableTintList(subtitle, ColorStateList.valueOf(color))

    private fun moveIcon(label: Label, position: Boundary) {
        // Relative drawables come in start, top, end, bottom order, so only the first non-null one
        // is kept; with none, both sides are cleared.
        val icon = label.compoundDrawablesRelative.firstOrNull { it != null }
        if (position == Boundary.START) label.setCompoundDrawablesRelative(icon, null, null, null)
        else label.setCompoundDrawablesRelative(null, null, icon, null)
    }

    /**
     * size is ignored; both axes get the same factor, around the view's centre pivot.
     */
    override fun setScale(scale: Float, size: Int) {
        scaleX = scale
        scaleY = scale
    }

    /** Shrinks to [PRESSED_SCALE] while pressed; 1 (the default) grows back. */
    override fun animateScale(fingerY: Float, centerY: Int) {
        // Only exactly 1f restores full size; any other finger position, such as 42.5f, animates
        // to 0.97.
        val scale = if (fingerY == 1f) 1f else PRESSED_SCALE
        animate().scaleX(scale).scaleY(scale).start()
    }

    fun animateScaleDefault(duration: Int) = ScaleListener.Defaults.animateScaleDefault(this, duration)

    fun resetScale(duration: Int) = ScaleListener.Defaults.resetScale(this, duration)

    /** A label that may show an icon at its start or end. */
    class Label(context: Context) : AppCompatTextView(context) {
        fun setIcon(resId: Int, tintColorRes: Int?, position: Boundary) {
            // mutate keeps the tint from spreading to other users of the same drawable resource;
            // bounds are set by hand because setCompoundDrawablesRelative uses them as they are. A
            // missing resource gives null and clears the label's icons.
            val icon = AppCompatResources.getDrawable(context, resId)?.mutate()?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
            // tintColorRes is a colour resource id, resolved against the label's context.
            if (icon != null && tintColorRes != null) DrawableCompat.setTint(icon, ContextCompat.getColor(context, tintColorRes))
            if (position == Boundary.START) setCompoundDrawablesRelative(icon, null, null, null)
            else setCompoundDrawablesRelative(null, null, icon, null)
        }
    }

    private companion object {
        const val PRESSED_SCALE = 0.97f
    }
}
