/*
 * Room entity for one push event's status row, keyed by push id. The status is an enum and needs a
 * type converter such as PushStatusConverter to be stored. The timestamp and the sending attempt
 * number may be null.
 */
package ru.renlero.push.sdk.pushstatus.data.repository.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PushEntity.TABLE_NAME)
internal data class PushEntity(
    @ColumnInfo(name = COLUMN_ID)
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = COLUMN_STATUS)
    val status: PushStatusEntity,

    @ColumnInfo(name = COLUMN_CREATED_TIMESTAMP)
    val createTimestamp: Long?,

    @ColumnInfo(name = COLUMN_SENDING_ATTEMPT_NUMBER)
    val sendingAttemptNumber: Int?,
) {
    /**
     * Table and column names are compile-time constants, so the DAO query strings can reuse them.
     */
    companion object {
        const val TABLE_NAME = "push_status"

        const val COLUMN_ID = "id"
        const val COLUMN_STATUS = "status"
        const val COLUMN_CREATED_TIMESTAMP = "createTimestamp"
        const val COLUMN_SENDING_ATTEMPT_NUMBER = "sendingAttemptNumber"
    }
}
