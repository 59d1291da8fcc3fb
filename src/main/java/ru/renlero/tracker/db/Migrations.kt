/*
 * Holds the migration steps that Room chains from one schema version to the next; a database at
 * version 9 runs all twelve, from 9 up to 21.
 */
package ru.renlero.tracker.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The tables of version 21, as the DAOs read them. Each step from 9 on brings an older database to
 * them: a table that is missing is created, and user_data gets its default row.
 */
private val SCHEMA = listOf(
    "CREATE TABLE IF NOT EXISTS `events` (`uuid` TEXT NOT NULL, `event_uuid` TEXT NOT NULL, `version` TEXT NOT NULL, `event_body` TEXT NOT NULL, `type` INTEGER NOT NULL, `event_status` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
    "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `accessToken` TEXT, `token` TEXT, `abGroup` INTEGER, `regionId` INTEGER, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `user_data` (`ab_group` INTEGER NOT NULL, `region_id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `company_id` INTEGER, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
)

/**
 * Every step runs the same statements, so it fits any of these versions and repeating it changes
 * nothing; CREATE IF NOT EXISTS leaves an existing table exactly as it is, columns included.
 */
private class TrackerMigration(from: Int) : Migration(from, from + 1) {
    override fun migrate(db: SupportSQLiteDatabase) {
        SCHEMA.forEach(db::execSQL)
        // OR IGNORE keeps a row that already has id 1; otherwise the new row gets ab_group 0,
        // region_id 0 and company_id 0.
        db.execSQL("INSERT OR IGNORE INTO user_data VALUES(?, ?, ?, ?, ?)", arrayOf<Any>(0, 0, "", 0, 1))
    }
}

/**
 * Each value covers the single step from its first number to the next.
 */
val MIGRATION_9_10: Migration = TrackerMigration(9)
val MIGRATION_10_11: Migration = TrackerMigration(10)
val MIGRATION_11_12: Migration = TrackerMigration(11)
val MIGRATION_12_13: Migration = TrackerMigration(12)
val MIGRATION_13_14: Migration = TrackerMigration(13)
val MIGRATION_14_15: Migration = TrackerMigration(14)
val MIGRATION_15_16: Migration = TrackerMigration(15)
val MIGRATION_16_17: Migration = TrackerMigration(16)
val MIGRATION_17_18: Migration = TrackerMigration(17)
val MIGRATION_18_19: Migration = TrackerMigration(18)
val MIGRATION_19_20: Migration = TrackerMigration(19)
val MIGRATION_20_21: Migration = TrackerMigration(20)
