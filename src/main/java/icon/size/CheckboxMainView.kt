package icon.size

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.label.TitleSubtitleLabels
import app.text.style.TitleSubtitleWrapperPreset
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ui.layout.Boundary

/** The title and subtitle column of a checkbox cell; it shrinks a little while pressed. */
class CheckboxMainView(context: Context, preset: TitleSubtitleWrapperPreset) : LinearLayout(context), TitleSubtitleLabels, ScaleListener {

    private val title = AppCompatTextView(context)
    private val subtitle = AppCompatTextView(context)
    private var titleSource: CharSequence = ""
    private var subtitleSource: CharSequence? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        setPreset(preset)
    }

    fun setPreset(preset: TitleSubtitleWrapperPreset) {
        TextViewCompat.setTextAppearance(title, preset.title.textAppearanceResId)
        TextViewCompat.setTextAppearance(subtitle, preset.subtitle.textAppearanceResId)
        (subtitle.layoutParams as LayoutParams).topMargin = preset.gap
    }

    override var titleText: CharSequence
        get() = titleSource
        set(value) {
            titleSource = value
            title.text = if (titleTagSupported) HtmlCompat.fromHtml(value.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT) else value
        }

    override var titleNumberOfLines: Int
        get() = title.maxLines
        set(value) { title.maxLines = value }

    override var titleTagSupported = false

    override var titleTruncatingMode: CommonAtomLabelDTO.LabelTruncatingMode? = null
        set(value) {
            field = value
            title.ellipsize = value?.let { TextUtils.TruncateAt.END }
        }

    override var subtitleText: CharSequence?
        get() = subtitleSource
        set(value) {
            subtitleSource = value
            subtitle.text = if (subtitleTagSupported && value != null) HtmlCompat.fromHtml(value.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT) else value
        }

    override var subtitleNumberOfLines: Int
        get() = subtitle.maxLines
        set(value) { subtitle.maxLines = value }

    override var subtitleTagSupported = false

    override var subtitleTruncatingMode: CommonAtomLabelDTO.LabelTruncatingMode? = null
        set(value) {
            field = value
            subtitle.ellipsize = value?.let { TextUtils.TruncateAt.END }
        }

    override var subtitleVisible: Boolean
        get() = subtitle.isVisible
        set(value) { subtitle.isVisible = value }

    /** [subtitleVisible] under the name the cell binder sets. */
    var isSubtitleVisible: Boolean
        @JvmName("isSubtitleShown") get() = subtitleVisible
        @JvmName("setSubtitleShown") set(value) { subtitleVisible = value }

    override fun setTitleIconSide(position: Boundary) = moveIcon(title, position)

    override fun setSubtitleIconSide(position: Boundary) = moveIcon(subtitle, position)

    override fun setTitleIconColor(color: Int) = TextViewCompat.setCompoundDrawableTintList(title, ColorStateList.valueOf(color))

    override fun setSubtitleIconColor(color: Int) = TextViewCompat.setCompoundDrawableTintList(subtitle, ColorStateList.valueOf(color))

    private fun moveIcon(label: AppCompatTextView, position: Boundary) {
        val icon = label.compoundDrawablesRelative.firstOrNull { it != null }
        if (position == Boundary.START) label.setCompoundDrawablesRelative(icon, null, null, null)
        else label.setCompoundDrawablesRelative(null, null, icon, null)
    }

    override fun setScale(scale: Float, size: Int) {
        scaleX = scale
        scaleY = scale
    }

    /** Shrinks to [PRESSED_SCALE] while pressed; 1 (the default) grows back. */
    override fun animateScale(fingerY: Float, centerY: Int) {
        val scale = if (fingerY == 1f) 1f else PRESSED_SCALE
        animate().scaleX(scale).scaleY(scale).start()
    }

    fun animateScaleDefault(duration: Int) = ScaleListener.Defaults.animateScaleDefault(this, duration)

    fun resetScale(duration: Int) = ScaleListener.Defaults.resetScale(this, duration)

    private companion object {
        const val PRESSED_SCALE = 0.97f
    }
}
