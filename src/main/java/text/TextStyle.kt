package text

import app.text.style.SmartLabelPreset

/** A control's text step: the label preset its title is drawn with. */
interface TextStyle {
    val label: SmartLabelPreset
}
