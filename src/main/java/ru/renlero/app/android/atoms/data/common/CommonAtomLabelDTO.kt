package ru.renlero.app.android.atoms.data.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.TestInfo

/**
 * A text label of an atom (cell title, button title): its text, colour and icon tokens by name,
 * line limit and truncation.
 */
@Parcelize
data class CommonAtomLabelDTO(
    val text: CharSequence,
    val textColor: String? = null,
    val maxLines: Int? = null,
    val truncatingMode: LabelTruncatingMode? = null,
    val isTagSupported: Boolean? = null,
    val icon: String? = null,
    val iconTint: String? = null,
    val iconPosition: IconPosition? = null,
    val testInfo: TestInfo? = null,
) : Parcelable {
    enum class IconPosition { START, END }

    enum class LabelTruncatingMode { TAIL }

    enum class Truncate { END, MIDDLE }
}
