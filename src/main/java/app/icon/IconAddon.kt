/*
 * Pairs an icon size with a boolean shape flag.
 */
package app.icon

import app.shape.IconSize

data class IconAddon(
    val size: IconSize,
    val shape: Boolean,
)
