/*
 * Sizes content by its maximum intrinsic width, measured at the incoming maximum height.
 */
package ui.layout2

import layout.IntrinsicMeasurable
import layout.IntrinsicMeasureScope
import layout.Measurable
import layout.MeasureScope
import unit.Constraints

object ContentSizeMeasurer : IntrinsicSizeModifier {
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        return measurable.maxIntrinsicWidth(height)
    }

    override fun MeasureScope.calculateContentConstraints(measurable: Measurable, constraints: Long): Long {
        // For example, a child whose max intrinsic width is 120 at that height gets a constraint
        // fixed at width 120.
        return Constraints.Companion.fixedWidth(measurable.maxIntrinsicWidth(Constraints.maxHeight(constraints)))
    }
}
