/*
 * Reads width, height and minimum sizes into fields where -1 means unset. applyTo writes the width
 * and height into the view's existing layout params and sets the minimum sizes on the view. Unlike
 * the margin and padding modifiers, it leaves its fields unchanged.
 */
package app.layout.attrs

import android.content.res.TypedArray
import android.view.View
import ru.renlero.flex.R
import modifiers.AttributeModifier

class SizeModifier<T : View> : AttributeModifier<T>() {
    var height = -1
    var width = -1
    var minHeight = -1
    var minWidth = -1

    override val attributeIds: IntArray
        get() = R.styleable.SizeModifier

    override fun reset() {
        height = -1
        width = -1
        minHeight = -1
        minWidth = -1
    }

    override fun readAttribute(typedAttributes: TypedArray, index: Int) {
        if (index == 1) {
            height = typedAttributes.getDimensionPixelSize(index, -1)
        } else if (index == 0) {
            width = typedAttributes.getDimensionPixelSize(index, -1)
        } else if (index == 3) {
            minHeight = typedAttributes.getDimensionPixelSize(index, -1)
        } else if (index == 2) {
            minWidth = typedAttributes.getDimensionPixelSize(index, -1)
        }
    }

    override fun applyTo(view: T) {
        // Only non-negative pixel sizes take effect, so the negative special layout sizes can't be
        // set through this.
        if (height >= 0 || width >= 0) {
            // Setting a width or height requires the view to already have layout params.
            val layoutParams = view.layoutParams
            layoutParams.height =
                if (height < 0) layoutParams.height else height
            layoutParams.width =
                if (width < 0) layoutParams.width else width
        }
        // The minimum width and height are applied independently of the width and height above.
        if (minWidth >= 0) {
            view.minimumWidth = minWidth
        }
        if (minHeight >= 0) {
            view.minimumHeight = minHeight
        }
    }
}
