/*
 * Converts a raw notification record with nullable fields into the domain SydaTix, treating all
 * five fields as required and turning the seconds timestamp and status text into typed values.
 */
package ru.renlero.flex.selfemployed.data.model.raw

import java.util.Date
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.selfemployed.domain.model.SydaTix

data class SydaTixRaw(
        val id: Int?,
        val title: String?,
        val message: String?,
        val created: String?,
        val status: String?
) {
    class MapperToSydaTix : EssentialMapper<SydaTixRaw, SydaTix>() {
        /**
         * For example, created "60" becomes a Date of 60000 ms, and status "NEW" or "new" sets
         * isNew true. A non-numeric created makes toLong throw.
         */
        override fun applyMap(raw: SydaTixRaw): SydaTix = with(raw) {
            SydaTix(
                    id = id!!,
                    title = title!!,
                    message = message!!,
                    // created is a Unix timestamp in seconds
                    date = Date().apply { time = created!!.toLong() * 1000 },
                    isNew = status!!.equals("new", ignoreCase = true)
            )
        }

        override fun findMissedParams(raw: SydaTixRaw) {
            // Lists the same five fields that applyMap unwraps with !!, so a new required field
            // belongs in both places.
            nullCheck(raw::id, raw::title, raw::message, raw::created, raw::status)
        }
    }
}
