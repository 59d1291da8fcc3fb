/*
 * A parent-data modifier that sets the horizontal cross-axis alignment of a child in row/column
 * layout. Two instances are equal, and hash alike, exactly when their alignments are equal.
 */
package ui.layout2

import androidx.compose.ui.platform.e2_2
import androidx.compose.ui.platform.g2_2
import layout.ParentDataModifier
import glide.Alignment
import glide.BiasAlignment
import unit.Density

class HorizontalAlignModifier(horizontal: BiasAlignment.Horizontal) : g2_2(e2_2.a_6), ParentDataModifier {

    val alignment: Alignment.Horizontal = horizontal

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalAlignModifier) return false
        return alignment == other.alignment
    }

    override fun hashCode(): Int = alignment.hashCode()

    override fun Density.modifyParentData(parentData: Any?): Any {
        // Existing RowColumnParentData is reused and changed in place; if there is none, a fresh
        // one is made with 0. In both cases only crossAxisAlignment is overwritten.
        val modifier = parentData as? RowColumnParentData ?: RowColumnParentData(0)
        modifier.crossAxisAlignment = CrossAxisAlignment.HorizontalCrossAxisAlignment(alignment)
        return modifier
    }

    override fun toString(): String {
        return "HorizontalAlignModifier(horizontal=$alignment)"
    }
}
