/*
 * Binds an ImageFixedDTO onto an ImageFixed view. It sets the maximum width and aspect ratio, then
 * the vertical padding, the overlay flag and the corner radius, then the background color, and
 * finally loads the image with a center-crop transformation.
 */
package ui.imagefixed

import androidx.datastore.preferences.protobuf.ImageLoader
import app.atoms.holder.AtomViewHolder
import app.transform.Transformation
import app.ui.ratio.AspectRatio
import app.ui.ratio.CornerRadius
import app.lifecycle.CellStyles as ColorResolver
import util.DimensionUtils
import androidx.core.content.ContextCompat
import ru.renlero.android.atom.image.ImageFixed
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.image.ImageFixedDTO
import ru.renlero.flex.R

@Deprecated("Атом ImageFixed не используется, используй Image")
class ImageFixedViewHolder(imageView: ImageFixed) : AtomViewHolder<AtomDTO, ImageFixed>(imageView) {

    override fun bindItem(item: AtomDTO) {
        // The item must be an ImageFixedDTO, or this cast throws before anything is bound.
        val dto = item as ImageFixedDTO
        super.bindItem(item)
        val imageView = itemView as ImageFixed

        // A missing ratio falls back to RATIO_1_1.
        val ratio = dto.ratio ?: AspectRatio.RATIO_1_1
        imageView.maxWidth = DimensionUtils.toPixels(dto.width)
        imageView.aspectRatio = ratio
        // Requests a new layout pass so that the changed width and ratio take effect.
        imageView.requestLayout()

        // A missing padding resolves to R.dimen.dimen_0. getDimension returns pixels as a float,
        // and toInt truncates it.
        val paddingTopId = dto.paddingTop?.resId ?: R.dimen.dimen_0
        val paddingBottomId = dto.paddingBottom?.resId ?: R.dimen.dimen_0

        imageView.setPadding(
            0,
            imageView.resources.getDimension(paddingTopId).toInt(),
            0,
            imageView.resources.getDimension(paddingBottomId).toInt()
        )

        imageView.hasParanja = dto.hasParanja
        imageView.cornerRadius = dto.cornerRadius ?: CornerRadius.NO_RADIUS

        // The list holds only CenterCrop, and nothing else is added before the image loads.
        val transformations = mutableListOf<Transformation>(Transformation.CenterCrop)

        // The background color is set only when getColorRes resolves a resource. Otherwise the
        // view keeps whatever color it already had, which matters when the holder is bound again.
        ColorResolver.getColorRes(imageView.context, dto.backgroundColor)?.let {
            imageView.imageBackgroundColor = ContextCompat.getColor(imageView.context, it)
        }

        ImageLoader.setImage(view = imageView, picture = dto.image, transformations = transformations)
    }
}
