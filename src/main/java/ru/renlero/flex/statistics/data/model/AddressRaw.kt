/*
 * A raw address: a latitude/longitude pair plus display text.
 */
package ru.renlero.flex.statistics.data.model

class AddressRaw(
    val latitude: Double,
    val longitude: Double,
    val text: String
)
