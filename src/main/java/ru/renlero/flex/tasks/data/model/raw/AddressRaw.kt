/*
 * Turns a raw address with nullable coordinates and text into an AddressDb, taking the coordinates
 * from LatLngExtractor rather than copying the raw fields directly.
 */
package ru.renlero.flex.tasks.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.base.data.location.LatLngExtractor
import ru.renlero.flex.common.data.dbmodel.AddressDb

data class AddressRaw(
        val latitude: Double?,
        val longitude: Double?,
        val text: String?
) {
    class MapperToAddress(
            private val latLngExtractor: LatLngExtractor
    ) : EssentialMapper<AddressRaw, AddressDb>() {
        override fun applyMap(raw: AddressRaw): AddressDb {
            val location = latLngExtractor.getLocation(raw.latitude, raw.longitude, raw.text)
            // The !! throws if text is null, so findMissedParams lists text in nullCheck. The text
            // is trimmed before it is stored.
            return AddressDb(location.latitude, location.longitude, raw.text!!.trim())
        }

        override fun findMissedParams(raw: AddressRaw) {
            nullCheck(raw::latitude, raw::longitude, raw::text)
        }
    }
}
