/*
 * Raw address fields, all nullable, with two mappers that build either a domain Address or a
 * database AddressDb. Both mappers get coordinates from LatLngExtractor, which also receives the
 * text. Both trim the text, and only the domain mapper passes it on through TextNormalizer.
 */
package ru.renlero.flex.flextasklist.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.base.data.location.LatLngExtractor
import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.domain.model.Address
import app.di.factory2.TextNormalizer

class AddressRaw(
    val latitude: Double?,
    val longitude: Double?,
    val text: String?
) {

    class MapperToAddress(private val latLngExtractor: LatLngExtractor) : EssentialMapper<AddressRaw, Address>() {
        override fun applyMap(raw: AddressRaw): Address {
            val location = latLngExtractor.getLocation(raw.latitude, raw.longitude, raw.text)
            // A null text throws NullPointerException at the !! below. A text such as "  Main St "
            // is trimmed to "Main St" before normalizing.
            return Address(
                latitude = location.latitude,
                longitude = location.longitude,
                text = TextNormalizer.normalize(raw.text!!.trim())
            )
        }

        /**
         * Names all three fields to nullCheck, so the check covers every value that the !! and the
         * extractor rely on.
         */
        override fun findMissedParams(raw: AddressRaw) {
            with(raw) { nullCheck(::latitude, ::longitude, ::text) }
        }
    }

    class MapperToAddressDb(private val latLngExtractor: LatLngExtractor) : EssentialMapper<AddressRaw, AddressDb>() {
        override fun applyMap(raw: AddressRaw): AddressDb {
            val location = latLngExtractor.getLocation(raw.latitude, raw.longitude, raw.text)
            // Unlike MapperToAddress, this mapper stores the text trimmed but not normalized.
            return AddressDb(
                latitude = location.latitude,
                longitude = location.longitude,
                text = raw.text!!.trim()
            )
        }

        override fun findMissedParams(raw: AddressRaw) {
            with(raw) { nullCheck(::latitude, ::longitude, ::text) }
        }
    }
}
