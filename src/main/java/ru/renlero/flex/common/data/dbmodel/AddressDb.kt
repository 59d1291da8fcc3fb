/*
 * Holds latitude, longitude and address text, with an EMPTY default instance.
 */
package ru.renlero.flex.common.data.dbmodel

data class AddressDb(val latitude: Double, val longitude: Double, val text: String) {
    companion object {
        val EMPTY = AddressDb(0.0, 0.0, "")
    }
}
