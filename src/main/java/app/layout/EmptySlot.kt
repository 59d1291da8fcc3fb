package app.layout

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

/**
 * The child of a slot of the two-child measure policies. A slot that emits nothing (an addon
 * label without text) counts as a child of no size.
 */
@JvmName("intrinsicChild")
internal fun List<IntrinsicMeasurable>.child(): IntrinsicMeasurable = firstOrNull() ?: EmptySlot

internal fun List<Measurable>.child(): Measurable = firstOrNull() ?: EmptySlot

private object EmptySlot : Measurable {
    override val parentData: Any? get() = null
    override fun minIntrinsicWidth(height: Int) = 0
    override fun maxIntrinsicWidth(height: Int) = 0
    override fun minIntrinsicHeight(width: Int) = 0
    override fun maxIntrinsicHeight(width: Int) = 0
    override fun measure(constraints: Constraints): Placeable = object : Placeable() {
        override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified
        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) = Unit
    }
}
