/*
 * Two badge kinds: Graphic, a data class with an optional icon and a color, and Label, which has
 * no fields, so every Label equals every other.
 */
package app.shape

import androidx.compose.ui.graphics.Color as ColorValue
import androidx.compose.ui.graphics.painter.Painter as IconResource

sealed class Badge {
    data class Graphic(val icon: IconResource?, val color: ColorValue) : Badge()
    internal class Label : Badge() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Label
        }

        // All labels share one hash, matching equals
        override fun hashCode(): Int = javaClass.hashCode()

        /**
         * Returns the same fixed text for every instance, since Label holds no values of its own.
         */
        override fun toString(): String = "Label(text=null, color=${ColorValue(0UL)}, style=null)"
    }
}
