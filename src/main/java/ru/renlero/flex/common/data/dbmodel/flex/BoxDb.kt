/*
 * Box record with an id, an external id and a weight, printed by a custom toString.
 */
package ru.renlero.flex.common.data.dbmodel.flex

data class BoxDb(
    val id: String,
    val externalId: String,
    val weight: Int
) {

    override fun toString(): String = "BoxDb(id=$id, externalId=$externalId, weight=$weight"
}
