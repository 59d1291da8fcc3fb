/*
 * Raw server address with a mapper that turns it into display text.
 */
package ru.renlero.flex.selrera.data.model

import app.di.factory2.TextNormalizer

import ru.renlero.flex.base.data.EssentialMapper

data class AddressRaw(
    val text: String?
) {
    class MapperToAddressText : EssentialMapper<AddressRaw, String>() {
        /**
         * Force-unwraps text, which findMissedParams flags when null or empty; trims before
         * normalizing.
         */
        override fun applyMap(raw: AddressRaw): String {
            return TextNormalizer.normalize(raw.text!!.trim())
        }

        override fun findMissedParams(raw: AddressRaw) {
            nullAndEmptyStringCheck(raw::text)
        }
    }
}
