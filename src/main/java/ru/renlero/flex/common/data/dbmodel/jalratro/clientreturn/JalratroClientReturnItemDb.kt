/*
 * Mutable data class for one returned item, holding its ids, name, EAN list, data matrix string
 * and picture.
 */
package ru.renlero.flex.common.data.dbmodel.jalratro.clientreturn

import ru.renlero.flex.common.data.dbmodel.PictureDb

data class JalratroClientReturnItemDb(
    var uuid: String,
    var rezonId: Long,
    var itemId: Long,
    var name: String,
    var taskId: Long,
    var eans: List<String>,
    var dataMatrix: String,
    var picture: PictureDb
)
