/*
 * Wraps the list response and maps each item with the injected single-check mapper. It gives an
 * empty list when items is null.
 */
package ru.renlero.flex.selfemployed.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.selfemployed.domain.model.TaxCheck

data class TaxCheckResponseRaw(
    val items: List<TaxCheckRaw>?
) {
    class MapperToTaxCheckList(
        private val taxCheckMapper: TaxCheckRaw.MapperToTaxCheck
    ) :
        EssentialMapper<TaxCheckResponseRaw, List<TaxCheck>>() {

        /**
         * Requires nothing, because applyMap handles a null items list.
         */
        override fun findMissedParams(raw: TaxCheckResponseRaw) {}

        override fun applyMap(raw: TaxCheckResponseRaw): List<TaxCheck> =
            raw.items?.map(taxCheckMapper::invoke) ?: emptyList()
    }
}
