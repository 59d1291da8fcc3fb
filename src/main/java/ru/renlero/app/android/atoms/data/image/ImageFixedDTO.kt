/*
 * Parcelable data of an image atom registered as IMAGE_FIXED. Only source is required. width
 * defaults to 168 and hasParanja to false, and the remaining fields stay null unless given.
 */
package ru.renlero.app.android.atoms.data.image

import androidx.annotation.DimenRes
import app.ui.ratio.AspectRatio
import app.ui.ratio.CornerRadius
import atoms.AtomType
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.flex.R

/** Fixed-width image atom loaded from [source]. */
@Parcelize
data class ImageFixedDTO(
    val source: String,
    val ratio: AspectRatio? = null,
    val width: Int = 168,
    val paddingTop: Padding? = null,
    val paddingBottom: Padding? = null,
    val hasParanja: Boolean = false,
    val cornerRadius: CornerRadius? = null,
    val backgroundColor: String? = null,
) : AtomDTO(AtomType.IMAGE_FIXED) {

    /**
     * A second name for source, returning it unchanged.
     */
    val image: String get() = source

    /**
     * Maps each padding to a dimension resource id, so its pixel size comes from resources when it
     * is read.
     */
    enum class Padding(@DimenRes val resId: Int) { PADDING_0(R.dimen.dimen_0), PADDING_500(R.dimen.dimen_16) }
}
