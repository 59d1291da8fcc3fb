package ru.renlero.push.sdk.pushstatus.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Earlier schema versions of the push-status table: each step leaves the table in its current form.
 */
internal val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(PushDataBase_Impl.CREATE_PUSH_STATUS)
    }
}

internal val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(PushDataBase_Impl.CREATE_PUSH_STATUS)
    }
}
