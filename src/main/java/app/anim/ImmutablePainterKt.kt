/*
 * Wraps the receiver painter in a new ImmutablePainter data-class instance.
 */
package app.anim

import androidx.compose.ui.graphics.painter.Painter

fun Painter.toImmutablePainter() = ImmutablePainter(this)
