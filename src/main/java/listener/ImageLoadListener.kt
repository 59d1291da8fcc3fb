package listener

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.renlero.flex.base.presentation.view.image.ImagePickerPlaceholder

/**
 * Follows a picture loading into an [ImagePickerPlaceholder]: once it shows, the placeholder counts as loaded and hides
 * its progress (keeping its icon when [isShowIcon]); on failure the icon comes back. [withCache] is the caller's
 * cache choice for the picture; Glide's own caching serves it either way.
 */
class ImageLoadListener(
    private val placeholder: ImagePickerPlaceholder,
    private val isShowIcon: Boolean,
    withCache: Boolean
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        placeholder.isLoaded = true
        placeholder.setIconAndProgressVisible(isShowIcon, false)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        placeholder.isLoaded = false
        placeholder.setIconAndProgressVisible(true, false)
        return false
    }
}
