/*
 * A layout modifier that measures its child with the incoming constraints and reports the child's
 * own size. It shifts the child only at placement time, by an offset the provider computes from
 * the current density. Equality and hashing depend on the provider and the rtl flag.
 */
package ui.layout2

import androidx.compose.ui.platform.e2_2
import androidx.compose.ui.platform.g2_2
import layout.LayoutModifier
import layout.Measurable
import layout.MeasureResult
import layout.MeasureScope
import layout.Placeable
import unit.Density
import unit.IntOffset

class OffsetPxModifier(
    val offsetProvider: Function1<Density, IntOffset>
) : g2_2(e2_2.a_6), LayoutModifier {

    /**
     * This is true for every instance, so placement always goes through the placeRelative branch.
     */
    val rtlAware: Boolean = true

    override fun MeasureScope.measure(measurable: Measurable, constraints: Long): MeasureResult {
        // The layout reports the child's own size, so the offset moves the child without changing
        // the space it takes.
        val placeable = measurable.measure(constraints)
        val width = placeable.width
        val height = placeable.height
        // The provider is called inside the placement block, so its value is read each time
        // placement runs, not once at measure time.
        return MeasureScope.layout(this, width, height) { placementScope: Placeable.PlacementScope ->
            val offset = offsetProvider.invoke(this@measure).packedValue
            // the x coordinate sits in the upper 32 bits
            val x = (offset shr 32).toInt()
            if (rtlAware) {
                // In the placeRelative path, x and y come from the same packed value, for example
                // 0x0000000500000003 gives x = 5.
                Placeable.PlacementScope.placeRelative(placementScope, placeable, x, IntOffset.y(offset))
            } else {
                Placeable.PlacementScope.placeWithLayer(placementScope, placeable, x, IntOffset.y(offset), null, 12)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffsetPxModifier) return false
        // Providers are compared with ==, so two separately created lambdas with the same body are
        // not equal.
        return offsetProvider == other.offsetProvider && rtlAware == other.rtlAware
    }

    override fun hashCode(): Int {
        return offsetProvider.hashCode() * 31 + java.lang.Boolean.hashCode(rtlAware)
    }

    override fun toString(): String {
        return "OffsetPxModifier(offset=$offsetProvider, rtlAware=$rtlAware)"
    }
}
