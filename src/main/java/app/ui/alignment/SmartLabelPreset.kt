/*
 * A value holder for a label's text style, integer alignment code and Dp gap, with hand-written
 * equality, hashing and printing over all three fields.
 */
package app.ui.alignment

import app.core.hashAlignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

public class SmartLabelPreset(
    public val labelTypography: TextStyle,
    public val labelAlignment: Int,
    public val gap: Dp
) {
    public override fun hashCode(): Int {
        var result = labelTypography.hashCode()
        // equals compares labelAlignment as a plain Int, so hashAlignment must return equal hashes
        // for equal ints to keep the equals and hashCode contract.
        result = 31 * result + hashAlignment(labelAlignment)
        result = 31 * result + gap.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartLabelPreset) return false

        if (labelTypography != other.labelTypography) return false
        if (labelAlignment != other.labelAlignment) return false
        // gap is compared as a Dp value, like the other two fields.
        if (gap != other.gap) return false

        return true
    }

    public override fun toString(): String =
        "SmartLabelPreset(" +
                "labelTypography=$labelTypography, " +
                "labelAlignment=${AlignmentLabels.label(labelAlignment)}, " +
                "gap=${gap}" +
                ")"
}
