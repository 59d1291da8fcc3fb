/*
 * Maps a recipient's nullable name, phone and call flag to a RecipientDb, filling in defaults.
 */
package ru.renlero.flex.tasks.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.RecipientDb

data class RecipientRaw(
    val name: String?,
    val phone: String?,
    val isCallProhibited: Boolean?
) {
    class MapperToRecipient : EssentialMapper<RecipientRaw, RecipientDb>() {
        override fun applyMap(raw: RecipientRaw): RecipientDb =
            raw.run {
                // A null name becomes an empty string and a null flag becomes false, while an
                // empty phone becomes null, so "" and null end up the same.
                RecipientDb(
                    name = name ?: "",
                    phone = phone?.takeIf { it.isNotEmpty() },
                    isCallProhibited = isCallProhibited ?: false
                )
            }

        override fun findMissedParams(raw: RecipientRaw) {}
    }
}
