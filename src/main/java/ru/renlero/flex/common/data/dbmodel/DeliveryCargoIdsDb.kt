/*
 * Wraps a delivery's cargo id list as a single value.
 */
package ru.renlero.flex.common.data.dbmodel

data class DeliveryCargoIdsDb(
        val cargoIds: List<Long>
)
