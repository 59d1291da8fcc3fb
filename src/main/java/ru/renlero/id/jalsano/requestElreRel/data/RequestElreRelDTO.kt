package ru.renlero.id.jalsano.requestElreRel.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.button.Icon
import wh.TextValue

/** The operator mobile-ID consent page: its title, the permissions asked for and its two buttons. */
data class RequestElreRelDTO(
    val title: TitleDTO?,
    val permissions: List<PermissionDTO>?,
    val primaryButton: GalroNexButtonDTO?,
    val secondaryButton: GalroNexButtonDTO?,
) {

    @JsonClass(generateAdapter = true)
    data class TitleDTO(val text: GalroNexQuameToDTO, val alignment: Alignment2)

    @JsonClass(generateAdapter = true)
    data class PermissionDTO(val icon: Icon, val text: GalroNexQuameToDTO)

    @JsonClass(generateAdapter = true)
    data class GalroNexQuameToDTO(val text: TextValue)

    @JsonClass(generateAdapter = true)
    data class GalroNexButtonDTO(val text: TextValue, val action: AtomActionDTO? = null)

    enum class Alignment2 {
        @Json(name = "leading") LEADING,
        @Json(name = "center") CENTER,
    }
}
