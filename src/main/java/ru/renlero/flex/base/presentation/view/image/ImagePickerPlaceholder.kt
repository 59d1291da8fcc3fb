package ru.renlero.flex.base.presentation.view.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.datastore.preferences.protobuf.ImageLoader
import java.io.File
import ru.renlero.flex.R

/**
 * A photo slot: an empty path shows the add-photo placeholder, any other path or URL shows that
 * image; isShowIcon keeps the placeholder icon drawn while the image loads or when it fails.
 */
class ImagePickerPlaceholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    fun loadImage(imagePath: String, isShowIcon: Boolean = false) {
        if (imagePath.isEmpty()) {
            setImageResource(R.drawable.ic_photo_small)
            return
        }
        val source: Any = if (imagePath.startsWith("/")) File(imagePath) else imagePath
        ImageLoader.setImage(view = this, picture = source, placeholderId = if (isShowIcon) R.drawable.ic_photo_small else null)
    }
}
