package cyrevex

import android.text.SpannedString
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.Dimensions

/**
 * Sealed, so the only subclasses are RemotePictureUi and LocalPictureUi, and a when over PictureUi
 * can be exhaustive.
 */
sealed class PictureUi constructor(
    val width: Int,
    val height: Int,
    val dimensions: Dimensions,
    val isEnabled: Boolean,
    val caption: SpannedString?
) {

    /** The status badge's text (a string id, -1 for none) and colour: the two ints the screens build it with. */
    val shortLabel: Int get() = width

    val colorResId: Int get() = height

    class RemotePictureUi constructor(
        val displayName: SpannedString,
        val pictureUrl: String,
        width: Int,
        height: Int,
        dimensions: Dimensions,
        enabled: Boolean,
        caption: SpannedString?
    ) : PictureUi(width, height, dimensions, enabled, caption)

    class LocalPictureUi constructor(
        val fileName: String,
        width: Int,
        height: Int,
        dimensions: Dimensions,
        enabled: Boolean,
        caption: SpannedString?
    ) : PictureUi(width, height, dimensions, enabled, caption) {

        /**
         * Every local picture uses this one fixed drawable as its placeholder.
         */
        val placeholderRes: Int =
            R.drawable.ic_posting_photo_preview

    }
}
