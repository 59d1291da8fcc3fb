package ru.renlero.flex.common.data.entities.jalratro

import java.util.UUID

import ru.renlero.flex.common.data.dbmodel.PictureDb

/**
 * @param uuid - Primary key uuid.
 * @param rezonId - Rezon ID.
 * @param taskId - Task ID.
 * @param itemId - Item ID.
 *
 * @param dataMatrix - dataMatrix
 * @param eans - Список возвращаемых EAN.
 * @param name - Название.
 * @param picture - Picture.
 */
class JalratroClientReturnItemEntity {
    /**
     * Each new instance gets a fresh random UUID as primary key; set it explicitly to refer to an
     * existing row.
     */
    var uuid: String = UUID.randomUUID().toString()

    var rezonId: Long = -1

    var itemId: Long = -1

    var name = ""

    var taskId: Long = -1

    var eans: List<String> = emptyList()

    var dataMatrix = ""

    var picture: PictureDb = PictureDb.EMPTY

    companion object {
        const val TABLE_NAME = "JalratroClientReturnItem"
        /**
         * Must match the taskId property name.
         */
        const val KEY_TASK_ID = "taskId"
    }
}
