/*
 * One location fix, with its accuracy and a string timestamp.
 */
package ru.renlero.flex.tracking.location.domain.model

data class Point(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Int,
    val timestamp: String,
)
