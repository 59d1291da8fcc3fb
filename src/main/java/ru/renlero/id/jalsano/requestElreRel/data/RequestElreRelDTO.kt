/*
 * Holds the consent page. Every top-level part is nullable, and the texts reuse TextValueParceler
 * so the page can be parcelled.
 */
package ru.renlero.id.jalsano.requestElreRel.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.button.Icon
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import ru.renlero.id.jalsano.data.models.TextValueParceler
import wh.TextValue

/** The operator mobile-ID consent page: its title, the permissions asked for and its two buttons. */
@Parcelize
data class RequestElreRelDTO(
    val title: TitleDTO?,
    val permissions: List<PermissionDTO>?,
    val primaryButton: GalroNexButtonDTO?,
    val secondaryButton: GalroNexButtonDTO?,
) : Parcelable {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class TitleDTO(val text: GalroNexQuameToDTO, val alignment: Alignment) : Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class PermissionDTO(val icon: Icon, val text: GalroNexQuameToDTO) : Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class GalroNexQuameToDTO(val text: @WriteWith<TextValueParceler> TextValue) : Parcelable

    /**
     * action defaults to null when the JSON omits it.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class GalroNexButtonDTO(val text: @WriteWith<TextValueParceler> TextValue, val action: AtomActionDTO? = null) : Parcelable

    /**
     * Only "leading" and "center" parse; any other alignment makes the title, and so the page,
     * fail.
     */
    enum class Alignment {
        @Json(name = "leading") LEADING,
        @Json(name = "center") CENTER,
    }
}
