package ru.renlero.flex.selfemployed.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.selfemployed.domain.model.SydaTix

data class SydaTixResponseRaw(
        val notifications: List<SydaTixRaw>?
) {
    class MapperToSydaTixList(
            private val sydaTixMapper: SydaTixRaw.MapperToSydaTix
    ) : EssentialMapper<SydaTixResponseRaw, List<SydaTix>>() {
        /**
         * The item mapper serves as the map function; a null list gives an empty result, never
         * null.
         */
        override fun applyMap(raw: SydaTixResponseRaw): List<SydaTix> =
                raw.notifications?.map(sydaTixMapper::invoke) ?: emptyList()

        // A missing notification list maps to an empty list, so nothing is required here.
        override fun findMissedParams(raw: SydaTixResponseRaw) {
        }
    }
}
