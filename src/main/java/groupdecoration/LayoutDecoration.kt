package groupdecoration

import androidx.annotation.LayoutRes
import app.collections.ViewTypeDecorator

/**
 * Binds a decorator to the items whose view type is their layout id.
 */
class LayoutDecoration<out T>(
    @LayoutRes override val viewType: Int,
    override val decorator: T
) : ViewTypeDecorator<T>
