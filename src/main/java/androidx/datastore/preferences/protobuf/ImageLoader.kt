package androidx.datastore.preferences.protobuf

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.transform.Transformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener

/**
 * The app's own picture loading into an ImageView (filed under this package by its callers):
 * loads [picture] (URL, Uri, file or bitmap) with Glide, shows [placeholderId] while loading and
 * on failure, and applies [transformations] in order.
 */
object ImageLoader {
    private const val ROUNDED_RADIUS_DP = 8

    fun setImage(
        view: ImageView,
        picture: kotlin.Any?,
        placeholderId: Int? = null,
        withCrossFade: Boolean = false,
        transformations: List<Transformation> = emptyList(),
        listener: RequestListener<Drawable>? = null,
    ) {
        var request = Glide.with(view).load(picture)
        if (placeholderId != null) request = request.placeholder(placeholderId).error(placeholderId)
        if (transformations.isNotEmpty()) {
            val radius = (ROUNDED_RADIUS_DP * view.resources.displayMetrics.density).toInt()
            request = request.transform(*transformations.map {
                when (it) {
                    Transformation.CenterCrop -> CenterCrop()
                    Transformation.CircleCrop -> CircleCrop()
                    Transformation.Rounded -> RoundedCorners(radius)
                }
            }.toTypedArray())
        }
        if (listener != null) request = request.listener(listener)
        if (withCrossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
        request.into(view)
    }
}
