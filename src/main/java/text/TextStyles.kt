package text

import app.text.style.TextAppearancePresets
import app.text.style.SmartLabelPreset

/** The button text steps; a tag takes the extra-small text. */
enum class TextStyles(override val label: SmartLabelPreset) : TextStyle {
    TEXT_400(TextAppearancePresets.COMPACT_CONTROL_400_SMALL),
    TEXT_500(TextAppearancePresets.COMPACT_CONTROL_500_MEDIUM),
    TEXT_600(TextAppearancePresets.COMPACT_CONTROL_500_MEDIUM),
    TEXT_700(TextAppearancePresets.COMPACT_CONTROL_500_MEDIUM),
    TAG_TEXT_400(TextAppearancePresets.COMPACT_300_XSMALL)
}
