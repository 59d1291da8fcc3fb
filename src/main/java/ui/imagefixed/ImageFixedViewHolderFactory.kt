/*
 * Supplies ImageFixedViewHolder instances through a no-argument function, and every call wraps the
 * same ImageFixed view given at construction.
 */
package ui.imagefixed

import ru.renlero.android.atom.image.ImageFixed

class ImageFixedViewHolderFactory(
    private val imageView: ImageFixed,
) : () -> ImageFixedViewHolder {
    override fun invoke(): ImageFixedViewHolder {
        return ImageFixedViewHolder(imageView)
    }
}
