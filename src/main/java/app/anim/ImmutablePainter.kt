package app.anim

import androidx.compose.ui.graphics.painter.Painter

/**
 * Immutable wrapper around a painter.
 */
data class ImmutablePainter(val value: Painter)
