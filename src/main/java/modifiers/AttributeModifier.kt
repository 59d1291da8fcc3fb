package modifiers

import android.content.res.TypedArray
import android.view.View

/** Reads one group of a view's XML attributes ([attributeIds]) and writes them onto the view. */
abstract class AttributeModifier<T : View> {

    /** The styleable whose attributes [readAttribute] reads, by index. */
    abstract val attributeIds: IntArray

    /** Forgets what was read, so the modifier can read another view's attributes. */
    abstract fun reset()

    abstract fun readAttribute(typedAttributes: TypedArray, index: Int)

    abstract fun applyTo(view: T)
}
