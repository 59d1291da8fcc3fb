/*
 * Places one child against an alignment line. A horizontal line pins x to 0 and computes y; any
 * other line pins y to 0 and computes x.
 */
package ui.layout2

import kotlin.jvm.internal.Lambda
import layout.AlignmentLine
import layout.HorizontalAlignmentLine
import layout.Placeable
import unit.Dp

class AlignmentLayoutLambda(
    val alignmentLine: AlignmentLine,
    val before: Float,
    val paddingBefore: Int,
    val width: Int,
    val paddingAfter: Int,
    val placeable: Placeable,
    val height: Int
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(layoutScope: Placeable.PlacementScope) {
        val horizontalAlignment = alignmentLine is HorizontalAlignmentLine
        // When before equals NaN, the child hugs the far edge. For example, width 100,
        // paddingAfter 10 and a child 30 wide give x = 60.
        val x = if (horizontalAlignment) 0 else if (!Dp.areEqual(before, Float.NaN)) paddingBefore else width - paddingAfter - placeable.width
        val y = if (!horizontalAlignment) 0 else if (Dp.areEqual(before, Float.NaN)) height - paddingAfter - placeable.height else paddingBefore
        Placeable.PlacementScope.place(layoutScope, placeable, x, y)
    }
}
