@file:JvmName("FloatsKt")

package units

import androidx.compose.ui.unit.Dp

/** Equality of two dp values as Dp compares them: NaN equals NaN, 0.0 differs from -0.0. */
fun areEqual(first: Float, second: Float): Boolean = first.compareTo(second) == 0

/** A dp value as Dp prints it ("12.0.dp"). */
fun format(value: Float): String = Dp(value).toString()
