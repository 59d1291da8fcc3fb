/*
 * Mutable memo row for the "Memo" table; taskId starts at -1 and text starts empty.
 */
package ru.renlero.flex.common.data.entities

class MemoEntity {

    companion object {
        const val TABLE_NAME = "Memo"
    }

    var taskId = -1L

    var text = ""
}
