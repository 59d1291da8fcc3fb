package app.anim

import x1.b_2

/**
 * Immutable wrapper around a painter.
 */
data class ImmutablePainter(val value: b_2)
