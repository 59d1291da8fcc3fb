/*
 * Room DAO for the user table, which holds tokens and grouping fields. setUser replaces any row
 * with the same id.
 */
package ru.renlero.tracker.db.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.renlero.tracker.db.entities.UserEntity

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setUser(user: UserEntity)

    @Delete
    fun delete(user: UserEntity)

    /**
     * Returns null when the table is empty. If several ids exist, limit 1 returns any one of them.
     */
    @Query("select * from user limit 1")
    fun getUser(): UserEntity?

    @Query("delete from user")
    fun clear()
}
