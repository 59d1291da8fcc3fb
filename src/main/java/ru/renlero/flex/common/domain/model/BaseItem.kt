/*
 * Read-only properties shared by list items, including picture and selection state.
 */
package ru.renlero.flex.common.domain.model

interface BaseItem {
    val itemId: Long
    val uuid: String
    val name: String
    val picture: Picture
    val localIsSelected: Boolean
    val rezonId: Long
}
