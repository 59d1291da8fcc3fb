/*
 * Insets whose four sides are fixed at 0. Every getter returns 0 whatever density or layout
 * direction it is given, so any two instances compare equal.
 */
package ui.layout2

import unit.Density
import unit.LayoutDirection

class Insets : InsetsSource {
    val left: Int = 0
    val top: Int = 0
    val right: Int = 0
    val bottom: Int = 0

    override fun getBottom(density: Density): Int = bottom

    override fun getTop(density: Density): Int = top

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = right

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = left

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Insets) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    override fun hashCode(): Int {
        // The usual 31-multiplier mix of the four sides; with all sides 0, it works out to
        // ((0*31+0)*31+0)*31+0 = 0.
        return ((left * 31 + top) * 31 + right) * 31 + bottom
    }

    override fun toString(): String {
        return "Insets(left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
