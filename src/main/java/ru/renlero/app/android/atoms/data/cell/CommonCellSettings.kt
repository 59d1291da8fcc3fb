package ru.renlero.app.android.atoms.data.cell

import android.os.Parcelable
import androidx.annotation.DimenRes
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import ru.renlero.flex.R

/**
 * Settings every cell atom shares: its click action, analytics and test data, the separator below
 * it and its horizontal paddings.
 */
@Parcelize
data class CommonCellSettings(
    val action: AtomActionDTO? = null,
    val trackingInfo: Map<String, TrackingInfoDTO>? = null,
    val testInfo: TestInfo? = null,
    val hasSeparator: Boolean? = null,
    val separatorColor: String? = null,
    val paddingLeft: Padding? = null,
    val paddingRight: Padding? = null,
) : Parcelable {

    /** A cell padding in pixels. */
    enum class Padding(val value: Int) { PADDING_0(0), PADDING_500(48) }

    /** A text padding as a dimension resource. */
    enum class Spacing(@DimenRes val dimenRes: Int?) { SPACING_0(R.dimen.dimen_0), SPACING_500(R.dimen.dimen_16) }
}
