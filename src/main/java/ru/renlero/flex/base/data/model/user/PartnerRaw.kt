/*
 * Converts a raw partner id and name, either of which may be null, into a domain Partner.
 */
package ru.renlero.flex.base.data.model.user

import ru.renlero.flex.base.domain.model.user.Partner

data class PartnerRaw(
    val id: String?,
    val name: String?
) {
    class MapperToPartner {

        /**
         * A null id or name becomes an empty string.
         */
        fun mapToPartner(raw: PartnerRaw): Partner {
            return Partner(
                raw.id ?: "",
                raw.name ?: ""
            )
        }
    }
}
