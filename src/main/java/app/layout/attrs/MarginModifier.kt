/*
 * Reads margin dimensions from a styled attribute array into fields where -1 means unset. applyTo
 * resolves them in order: all, then horizontal and vertical, then the start and end defaults. It
 * writes every non-negative side into MarginLayoutParams. Because applyTo overwrites its own
 * fields, reset is needed before the instance reads attributes again.
 */
package app.layout.attrs

import android.content.res.TypedArray
import android.view.View
import android.view.ViewGroup
import ru.renlero.flex.R
import modifiers.AttributeModifier

class MarginModifier<T : View> : AttributeModifier<T>() {
    /**
     * -1 matches the fallback passed to getDimensionPixelSize, so an attribute that is absent
     * stays unset.
     */
    var defaultStart = -1
    var top = -1
    var defaultEnd = -1
    var bottom = -1
    var all = -1
    var horizontal = -1
    var vertical = -1
    var start = -1
    var end = -1

    override val attributeIds: IntArray
        get() = R.styleable.MarginModifier

    override fun reset() {
        start = -1
        top = -1
        end = -1
        bottom = -1
        defaultStart = -1
        defaultEnd = -1
        all = -1
        horizontal = -1
        vertical = -1
    }

    override fun readAttribute(typedAttributes: TypedArray, index: Int) {
        // Each fixed index fills one field, and any other index is ignored.
        if (index == 0) {
            all = typedAttributes.getDimensionPixelSize(index, -1)
        } else if (index == 8) {
            horizontal = typedAttributes.getDimensionPixelSize(index, -1)
        } else if (index == 7) {
            vertical = typedAttributes.getDimensionPixelSize(index, -1)
        } else if (index == 5) {
            start = typedAttributes.getDimensionPixelSize(index, -1)
        } else if (index == 1) {
            defaultStart = typedAttributes.getDimensionPixelSize(index, -1)
        } else if (index == 2) {
            top = typedAttributes.getDimensionPixelSize(index, -1)
        } else if (index == 6) {
            end = typedAttributes.getDimensionPixelSize(index, -1)
        } else if (index == 3) {
            defaultEnd = typedAttributes.getDimensionPixelSize(index, -1)
        } else if (index == 4) {
            bottom = typedAttributes.getDimensionPixelSize(index, -1)
        }
    }

    override fun applyTo(view: T) {
        // Example: with all=-1, horizontal=8, start=4 and defaultEnd=2, top and bottom become 8,
        // start stays 4 and end falls back to 2. If all is set, it replaces every side, and the
        // explicit sides and the defaults have no effect.
        if (all >= 0) {
            end = all
            bottom = end
            top = bottom
            start = top
        } else {
            if (horizontal >= 0) {
                bottom = horizontal
                top = bottom
            }
            if (vertical >= 0) {
                end = vertical
                start = end
            }
        }
        // A default fills only a side that is exactly -1, so an explicit negative value blocks the
        // default and leaves the existing margin in place.
        if (start == -1 && defaultStart >= 0) {
            start = defaultStart
        }
        if (end == -1 && defaultEnd >= 0) {
            end = defaultEnd
        }
        // Without margin params nothing is written, but the values resolved above are still left
        // in the fields.
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (start >= 0 || top >= 0 || end >= 0 || bottom >= 0) {
            layoutParams.marginStart = if (this.start < 0) layoutParams.marginStart else start
            layoutParams.topMargin = if (top < 0) layoutParams.topMargin else top
            layoutParams.marginEnd = if (this.end < 0) layoutParams.marginEnd else end
            layoutParams.bottomMargin = if (this.bottom < 0) layoutParams.bottomMargin else bottom
        }
    }
}
