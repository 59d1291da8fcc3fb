/*
 * Room DAO for user_data. Rows default to id 1, so updateUser overwrites the row that getUserData
 * reads.
 */
package ru.renlero.tracker.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.renlero.tracker.db.entities.UserData

@Dao
internal
interface UserDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateUser(userData: UserData)

    /**
     * Returns null until a row with id 1 has been saved.
     */
    @Query("select * from user_data where id = 1")
    fun getUserData(): UserData?
}
