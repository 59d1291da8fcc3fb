package ru.renlero.flex.vehicle.data.api.model

import ru.renlero.flex.base.data.EssentialMapper
import vehicle.LicensePlate

/**
 * Сущность, описывающая информацию о гараже
 */
data class GarageRaw(
    val vehicles: List<CarRaw>?
) {

    /**
     * Преобразует [GarageRaw] в [List] из [LicensePlate]
     */
    class MapperToCars(
        private val carMapper: CarRaw.MapperToCar
    ) : EssentialMapper<GarageRaw, List<LicensePlate>>() {
        override fun applyMap(raw: GarageRaw): List<LicensePlate> {
            // vehicles must be non-null, but an empty list gives an empty result; each car is
            // mapped by carMapper.
            return raw.vehicles!!.map(carMapper::invoke)
        }

        override fun findMissedParams(raw: GarageRaw) {
            nullCheck(raw::vehicles)
        }
    }

    /**
     * Преобразует [List] из [LicensePlate] в [GarageRaw]
     */
    class MapperToResponse(
        private val carMapper: CarRaw.MapperToCarRaw
    ) {
        /**
         * An empty input list gives a GarageRaw with an empty, non-null vehicles list.
         */
        fun map(list: List<LicensePlate>) = GarageRaw(list.map(carMapper::map))
    }
}
