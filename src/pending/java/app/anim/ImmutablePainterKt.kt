package app.anim

import x1.b_2

/**
 * Extension form of the ImmutablePainter constructor, wrapping the receiver as value.
 */
fun b_2.toImmutablePainter() = ImmutablePainter(this)
