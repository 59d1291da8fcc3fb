/*
 * Room DAO for the push status table: insert one row, update or delete a list of rows, count the
 * rows, and read them all.
 */
package ru.renlero.push.sdk.pushstatus.data.repository.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import ru.renlero.push.sdk.pushstatus.data.repository.database.entity.PushEntity

@Dao
internal interface PushStatusDao {

    /**
     * Room's default conflict strategy is ABORT, so inserting an id that already exists fails.
     */
    @Insert
    fun insert(pushEntity: PushEntity)

    @Update
    fun update(pushEntities: List<PushEntity>)

    /**
     * Room matches the rows to update or delete by their primary key id.
     */
    @Delete
    fun delete(pushEntities: List<PushEntity>)

    @Query("SELECT COUNT(id) FROM ${PushEntity.TABLE_NAME}")
    fun getCount(): Int

    @Query("SELECT * FROM ${PushEntity.TABLE_NAME}")
    fun getAll(): List<PushEntity>
}
