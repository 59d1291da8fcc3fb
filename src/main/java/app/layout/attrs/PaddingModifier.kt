/*
 * Reads padding dimensions into fields where -1 means unset, then resolves them with the same
 * precedence as margins. applyTo writes the result through setPaddingRelative. Any side that is
 * still negative keeps the view's current padding. applyTo overwrites its own fields, so reset
 * must come before the next read.
 */
package app.layout.attrs

import android.content.res.TypedArray
import android.view.View
import ru.renlero.flex.R
import modifiers.AttributeModifier

class PaddingModifier<T : View> : AttributeModifier<T>() {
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
        get() = R.styleable.PaddingModifier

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
        // Example: with all=6 and start=3, all four sides become 6 and the explicit start is
        // dropped.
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
        // The default applies only to a side that is exactly -1, and not to any other negative
        // value.
        if (start == -1 && defaultStart >= 0) {
            start = defaultStart
        }
        if (end == -1 && defaultEnd >= 0) {
            end = defaultEnd
        }
        // Padding is left untouched when every side is still negative after resolution.
        if (start >= 0 || top >= 0 || end >= 0 || bottom >= 0) {
            view.setPaddingRelative(
                if (start < 0) view.paddingStart else start,
                if (top < 0) view.paddingTop else top,
                if (end < 0) view.paddingEnd else end,
                if (bottom < 0) view.paddingBottom else bottom,
            )
        }
    }
}
