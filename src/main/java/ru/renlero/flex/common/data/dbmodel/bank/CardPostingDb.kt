/*
 * Holds a posting's numeric id, name and barcode as a mutable data class.
 */
package ru.renlero.flex.common.data.dbmodel.bank

data class CardPostingDb(
        var id: Long,
        var name: String,
        var barcode: String
)
