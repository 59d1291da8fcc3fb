/*
 * Holds mutable per-item position data together with an animatable packed offset and a boolean
 * state flag.
 */
package app.lazylist

import app.animation.Animatable
import app.animation.packedOffsetConverter
import app.compose.runtime.mutableStateOf
import app.unit.PackedOffset

internal class PositionState(index: Int, offset: Long) {
    var index = index
    val valueState = Animatable(PackedOffset(offset), packedOffsetConverter)
    /**
     * At construction the timestamp starts out equal to the offset value.
     */
    var timestamp = offset
    val flagState = mutableStateOf(false)
}
