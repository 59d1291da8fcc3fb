/*
 * Holds two allowed distances in meters; EMPTY sets both to 500.
 */
package ru.renlero.flex.base.domain.model.user

data class Config(
    val taskCompletionAllowedDistanceInMeters: Int,
    val taskArrivedStatusChangeAllowedDistanceInMeters: Int
) {
    companion object {
        val EMPTY = Config(500, 500)
    }
}
