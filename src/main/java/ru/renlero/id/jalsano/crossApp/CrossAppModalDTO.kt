/*
 * Holds the JSON shape of a cross-app modal: a logo, an optional avatar, title and subtitle text,
 * and two buttons that each carry a link action.
 */
package ru.renlero.id.jalsano.crossApp

import com.squareup.moshi.JsonClass
import text.TextValue

class CrossAppModalDTO {

    /**
     * With generateAdapter = true, Moshi uses a dedicated adapter class per annotated type instead
     * of reflection.
     */
    @JsonClass(generateAdapter = true)
    data class ModalDTO(
        val logo: String,
        val avatar: AvatarDTO?,
        val title: TextValue,
        val subtitle: TextValue,
        val crossAppButton: CrossAppButtonDTO,
        val entryButton: CrossAppButtonDTO,
    ) {

        /**
         * All three fields are nullable, so an avatar with none of them still parses.
         */
        @JsonClass(generateAdapter = true)
        data class AvatarDTO(
            val image: String?,
            val initials: String?,
            val icon: String?
        )

        @JsonClass(generateAdapter = true)
        data class CrossAppButtonDTO(
            val title: String,
            val action: CrossAppActionDTO,
        ) {
            @JsonClass(generateAdapter = true)
            data class CrossAppActionDTO(
                val link: String
            )
        }
    }
}
