/*
 * Room entity for a user's grouping, region, user id and optional company id, kept as a single
 * row.
 */
package ru.renlero.tracker.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_data")
internal
data class UserData(
    @ColumnInfo(name = "ab_group") val abGroup: Int,
    @ColumnInfo(name = "region_id") val regionId: Long,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "company_id") val companyId: Int?,
) {
    /**
     * id lies outside the constructor, so each instance starts at 1 and REPLACE inserts keep one
     * row.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey
    var id: Long = 1

    companion object {
        const val TABLE_NAME = "user_data"
    }
}
