/*
 * Immutable location fix stored in the Point table.
 */
package ru.renlero.flex.common.data.entities.tracking

import java.util.UUID

/**
 * Each point gets a random UUID id unless one is passed in.
 */
data class PointEntity(
    val id: String = UUID.randomUUID().toString(),
    val latitude: Double,
    val longitude: Double,
    val accuracy: Int,
    val timestamp: String
) {
    companion object {
        const val TABLE_NAME = "Point"
    }
}
