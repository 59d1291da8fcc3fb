/*
 * Renders a TextDTO into a QuameToV2View on each bind. The DTO's preset picks a style resource.
 * That style's attributes are read through the shared, sorted textAttrs array to get the text
 * appearance, the caps flag and the vertical paddings; a custom preset takes its vertical paddings
 * from the DTO instead. The appearance is applied first. Then the color, line limit, icon span and
 * truncation are set, and the text and paddings are pushed to the view last.
 */
package quameto

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.extensions.appendIcon
import app.ui.extensions.applyTextAppearance
import app.ui.extensions.clearIconSpans
import app.ui.extensions.resolveDrawableId
import app.atoms.holder.AtomViewHolder
import icon.size.IconSize
import ru.renlero.android.atom.text.QuameToV2View
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.text.TextDTO
import ru.renlero.flex.R
import app.lifecycle.CellStyles
import app.style.TextStylePreset

/**
 * Binds a TextDTO to a QuameToV2View. Style, paddings, line limit, icon and truncation are all
 * resolved again on every bind.
 */
class QuameToBinder(
    view: QuameToV2View
) : AtomViewHolder<TextDTO, QuameToV2View>(view) {

    /**
     * Link handling, alignment, line limit, text and padding are reassigned on every call. Text
     * color is set only when the DTO's color resolves; otherwise the view keeps whatever color it
     * already had.
     */
    override fun bindItem(item: TextDTO) {
        super.bindItem(item)
        with(itemView) {
            // LinkMovementMethod makes link spans respond to taps. It is set when links are
            // enabled and cleared otherwise.
            if (item.linksEnabled) {
                movementMethod = LinkMovementMethod.getInstance()
            } else {
                movementMethod = null
            }

            // Only END and CENTER are mapped explicitly, so START, null or any other value gives
            // TEXT_ALIGNMENT_TEXT_START.
            textAlignment = when (item.alignment) {
                TextDTO.HorizontalAlignment.END -> View.TEXT_ALIGNMENT_TEXT_END
                TextDTO.HorizontalAlignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
                else -> View.TEXT_ALIGNMENT_TEXT_START
            }

            val textColor = CellStyles.resolveColorRes(context, item.textColor)?.let { ContextCompat.getColor(context, it) }
            val iconId = resolveDrawableId(context, item.icon)
            val iconTintColor = CellStyles.resolveColor(context, item.iconTint)
            val iconPosition = item.iconPosition ?: CommonAtomLabelDTO.IconPosition.START
            // A null spacing becomes dimen_0 through resolveDimension.
            val leftPadding = this.resources.resolveDimension(item.paddingLeft)
            val rightPadding = this.resources.resolveDimension(item.paddingRight)
            // A null preset, or a custom preset whose customStyle does not resolve, falls back to
            // QuameTo_Paragraph.
            val sybeVik = when (item.textStyle) {
                TextStylePreset.H1 -> R.style.QuameTo_H1
                TextStylePreset.H2 -> R.style.QuameTo_H2
                TextStylePreset.H3 -> R.style.QuameTo_H3
                TextStylePreset.H4 -> R.style.QuameTo_H4
                TextStylePreset.PARAGRAPH -> R.style.QuameTo_Paragraph
                TextStylePreset.PARAGRAPH_COMPACT -> R.style.QuameTo_ParagraphCompact
                TextStylePreset.UI_H2 -> R.style.QuameTo_UIH2
                TextStylePreset.UI_H2_COMPACT -> R.style.QuameTo_UIH2_Compact
                TextStylePreset.UI_H1 -> R.style.QuameTo_UIH1
                TextStylePreset.PRESET_CUSTOM -> {
                    CellStyles.resolveStyleRes(item.customStyle) ?: R.style.QuameTo_Paragraph
                }
                null -> R.style.QuameTo_Paragraph
            }
            // textAttrs is sorted, so each attribute's index is found with indexOf rather than
            // taken from its declaration order.
            val textStyleRes = context.obtainStyledAttributes(sybeVik, textAttrs)

            // Reads as false when the style does not set textAllCaps.
            val textAllCaps = textStyleRes.getBoolean(textAttrs.indexOf(android.R.attr.textAllCaps), false)

            // A custom preset takes its paddings from the DTO and keeps the preset style as text appearance
            val (textAppearance, paddingTop, paddingBottom) = if (item.textStyle == TextStylePreset.PRESET_CUSTOM) {
                // Here the DTO's spacings are used. The other branch reads the style's own
                // textAppearance and paddings, each 0 when the style does not set them.
                val paddingTop = this.resources.resolveDimension(item.paddingTop)
                val paddingBottom = this.resources.resolveDimension(item.paddingBottom)
                Triple(sybeVik, paddingTop, paddingBottom)
            } else Triple(
                textStyleRes.getResourceId(textAttrs.indexOf(android.R.attr.textAppearance), 0),
                textStyleRes.getDimension(textAttrs.indexOf(android.R.attr.paddingTop), 0f).toInt(),
                textStyleRes.getDimension(textAttrs.indexOf(android.R.attr.paddingBottom), 0f).toInt()
            )

            // Recycled only after the last read from textStyleRes; the array must not be touched
            // afterwards.
            textStyleRes.recycle()
            var text = item.text

            // textSize is read for icon sizing only after this call.
            applyTextAppearance(context, textAppearance)

            if (textColor != null) {
                setTextColor(textColor)
            }

            val atomMaxLines = item.maxLines

            // A DTO value wins. Otherwise maxLines is read from the context theme, and is 1 when
            // the theme does not set it.
            val maxLines = if (atomMaxLines != null) {
                atomMaxLines
            } else {
                val maxLines = intArrayOf(android.R.attr.maxLines)
                val style = context.obtainStyledAttributes(maxLines)
                val maxLinesAttr = style.getInt(maxLines.indexOf(android.R.attr.maxLines), 1)
                style.recycle()
                maxLinesAttr
            }.let { maxLinesAttr ->
                // 0 means no line limit
                when (maxLinesAttr) {
                    0 -> Int.MAX_VALUE
                    1 -> 1
                    else -> maxLinesAttr
                }
            }

            this.maxLines = maxLines

            // mutate keeps the bounds and tint set here from being shared with other drawables
            // loaded from the same resource. The size parsed from the resource entry name is
            // capped at the text size: with a 16px text size, a parsed 24 gives 16, a parsed 12
            // gives 12, and a name that does not parse gives 16.
            val iconDrawable = iconId?.let { id ->
                val textSize = textSize.toInt()
                ContextCompat.getDrawable(context, id)?.apply {
                    mutate()
                    val iconSize = IconSize.Parser.parse(this@with.context.resources.getResourceEntryName(id))
                    val size = iconSize?.takeIf { it <= textSize } ?: textSize
                    setBounds(0, 0, size, size)
                }
            }

            // toString drops any spans in the DTO text. This runs before the icon is added, so the
            // icon span is not affected.
            if (textAllCaps) {
                text = text.toString().uppercase()
            }

            // A fresh builder is built on each bind. Existing icon spans are cleared before the
            // current icon, if one resolved, is appended; the tint is applied only when a tint
            // color resolved.
            text = SpannableStringBuilder(text).apply {
                clearIconSpans()
                if (iconDrawable != null) {
                    if (iconTintColor != null) iconDrawable.setTint(iconTintColor)
                    appendIcon(iconDrawable, iconPosition, 0, 0)
                }
            }

            // END and MIDDLE map directly, and null or any other value truncates at START.
            val textTruncateAt = when (item.truncate) {
                CommonAtomLabelDTO.Truncate.END -> TextUtils.TruncateAt.END
                CommonAtomLabelDTO.Truncate.MIDDLE -> TextUtils.TruncateAt.MIDDLE
                else -> TextUtils.TruncateAt.START
            }

            // The horizontal paddings go along with the text and truncation mode, and are then
            // applied to the view's padding as well.
            setTextWithParams(
                text,
                textTruncateAt,
                leftPadding,
                rightPadding
            )

            // Top, bottom, left and right replace the view's current padding.
            setPadding(
                leftPadding,
                paddingTop,
                rightPadding,
                paddingBottom
            )
        }
    }
}
