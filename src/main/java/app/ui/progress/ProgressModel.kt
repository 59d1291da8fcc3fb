/*
 * Progress indicator state: style, visibility, animation, with duration defaulting to 300.
 */
package app.ui.progress

import progress.ProgressStyle

data class ProgressModel(
  val style: ProgressStyle,
  val isVisible: Boolean,
  val isAnimated: Boolean = true,
  val animationDuration: Int = 300,
)
