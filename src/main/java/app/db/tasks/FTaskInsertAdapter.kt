/*
 * Writes FTaskEntity rows into the FTask table through Room's EntityInsertionAdapter. Room runs
 * the statement from createQuery and calls bind once per entity to fill its 24 placeholders.
 * Nested address, timeslot and photo objects are flattened into prefixed columns. Enums are stored
 * as their names, booleans as 1 or 0, date-times as longs through RoomConverters, and cancel
 * reasons as JSON.
 */
package app.db.tasks

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import ru.renlero.flex.base.data.db.RoomConverters
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.data.dbmodel.TimeslotDb
import ru.renlero.flex.common.data.dbmodel.flex.PhotoInfoDb
import ru.renlero.flex.common.data.dbmodel.flex.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.flex.TaskTypeDb
import ru.renlero.flex.common.data.entities.flex.FTaskEntity

/** Room insertion adapter that writes [FTaskEntity] rows into the `FTask` table. */
public class FTaskInsertAdapter(
    public val __flexDaoImpl: FlexDaoImpl,
    database: TasksDatabase
) : EntityInsertionAdapter<FTaskEntity>(database) {
    /**
     * With INSERT OR REPLACE, a row that conflicts on a unique key is replaced rather than
     * failing. The column order here must match the bind indexes 1 to 24 below.
     */
    public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `FTask` (`id`,`name`,`orderId`,`phone`,`comment`,`sortNum`,`state`,`distance`,`offerTimelimit`,`stateAllottedTime`,`type`,`completeTime`,`routeCalculating`,`memoAvailable`,`price`,`isActive`,`cancelReasons`,`address_latitude`,`address_longitude`,`address_text`,`timeslot_from`,`timeslot_to`,`photo_uri`,`photo_isSent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Each nullable value binds SQL NULL explicitly.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: FTaskEntity) {
        statement.bindLong(1, entity.id)
        if (entity.name == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.name)
        }
        statement.bindLong(3, entity.orderId)
        if (entity.phone == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.phone)
        }
        if (entity.comment == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.comment)
        }
        // Numeric fields are widened to long, since bindLong is the only integer binder.
        statement.bindLong(6, entity.sortNum.toLong())
        // The state is stored by enum name, so DONE is written as "DONE". A value outside the
        // listed cases throws IllegalArgumentException and the insert fails.
        val _tmp = entity.state
        if (_tmp == null) {
            statement.bindNull(7)
        } else {
            val _tmp_1: String? = if (_tmp != null) {
                when (_tmp) {
                    TaskStateDb.OFFER -> "OFFER"
                    TaskStateDb.NEW -> "NEW"
                    TaskStateDb.IN_PROGRESS -> "IN_PROGRESS"
                    TaskStateDb.ARRIVED -> "ARRIVED"
                    TaskStateDb.DONE -> "DONE"
                    TaskStateDb.CANCEL -> "CANCEL"
                    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_tmp")
                }
            } else {
                null
            }
            statement.bindString(7, _tmp_1!!)
        }
        statement.bindLong(8, entity.distance.toLong())
        // The offer time limit goes through RoomConverters to a long and is bound with bindLong.
        statement.bindLong(9, RoomConverters.fromLocalDateTimeToLong(entity.offerTimelimit))
        statement.bindLong(10, entity.stateAllottedTime.toLong())
        // The task type follows the same name mapping as state, with the same exception for an
        // unlisted value.
        val _tmp_3: TaskTypeDb? = entity.type
        if (_tmp_3 == null) {
            statement.bindNull(11)
        } else {
            val _tmp_4: String? = if (_tmp_3 != null) {
                when (_tmp_3) {
                    TaskTypeDb.DROP -> "DROP"
                    TaskTypeDb.PICKUP -> "PICKUP"
                    TaskTypeDb.RETURN_UNCLAIMED_POSTINGS -> "RETURN_UNCLAIMED_POSTINGS"
                    TaskTypeDb.DELIVERY_TO_DOOR -> "DELIVERY_TO_DOOR"
                    TaskTypeDb.IDENTIFICATION_PVZ -> "IDENTIFICATION_PVZ"
                    TaskTypeDb.RELOCATE -> "RELOCATE"
                    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_tmp_3")
                }
            } else {
                null
            }
            statement.bindString(11, _tmp_4!!)
        }
        if (entity.completeTime == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, entity.completeTime)
        }
        // SQLite has no boolean type, so true is bound as 1 and false as 0.
        val _tmp_5: Int = if (entity.routeCalculating) 1 else 0
        statement.bindLong(13, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.memoAvailable) 1 else 0
        statement.bindLong(14, _tmp_6.toLong())
        if (entity.price == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, entity.price!!)
        }
        val _tmp_7: Int = if (entity.isActive) 1 else 0
        statement.bindLong(16, _tmp_7.toLong())
        // Cancel reasons are stored as one JSON string made with the shared Gson instance. A null
        // result from toJson binds NULL.
        val _tmp_8: String? = TaskCancellationReasonsParser.gson.toJson(entity.cancelReasons)
        if (_tmp_8 == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, _tmp_8)
        }
        // The embedded address fills three columns. A null address nulls all three, and a present
        // address with null text nulls only address_text.
        val _tmp_9: AddressDb? = entity.address
        if (_tmp_9 != null) {
            statement.bindDouble(18, _tmp_9.latitude)
            statement.bindDouble(19, _tmp_9.longitude)
            if (_tmp_9.text == null) {
                statement.bindNull(20)
            } else {
                statement.bindString(20, _tmp_9.text)
            }
        } else {
            statement.bindNull(18)
            statement.bindNull(19)
            statement.bindNull(20)
        }
        // Both timeslot bounds are converted to longs. A missing timeslot nulls both columns
        // together.
        val _tmp_10: TimeslotDb? = entity.timeslot
        if (_tmp_10 != null) {
            statement.bindLong(21, RoomConverters.fromLocalDateTimeToLong(_tmp_10.from))
            statement.bindLong(22, RoomConverters.fromLocalDateTimeToLong(_tmp_10.to))
        } else {
            statement.bindNull(21)
            statement.bindNull(22)
        }
        // Photo info fills photo_uri and photo_isSent, with isSent stored as 1 or 0. Without photo
        // info, both columns are NULL.
        val _tmp_13: PhotoInfoDb? = entity.photoInfo
        if (_tmp_13 != null) {
            if (_tmp_13.uri == null) {
                statement.bindNull(23)
            } else {
                statement.bindString(23, _tmp_13.uri)
            }
            val _tmp_14: Int = if (_tmp_13.isSent) 1 else 0
            statement.bindLong(24, _tmp_14.toLong())
        } else {
            statement.bindNull(23)
            statement.bindNull(24)
        }
    }
}
