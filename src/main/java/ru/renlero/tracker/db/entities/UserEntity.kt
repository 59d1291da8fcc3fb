/*
 * Room entity for the stored user's tokens, group and region, defaulting to a single row with id
 * 1.
 */
package ru.renlero.tracker.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The column "access-token" contains a hyphen, so hand-written SQL must quote that name.
 */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey var id: Long = 1,
    @ColumnInfo(name = "access-token") var accessToken: String? = null,
    @ColumnInfo(name = "token") var token: String? = null,
    @ColumnInfo(name = "ab_group") var abGroup: Int? = null,
    @ColumnInfo(name = "region_id") var regionId: Long? = null
)
