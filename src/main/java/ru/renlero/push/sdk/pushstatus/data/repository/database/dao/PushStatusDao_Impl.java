/*
 * Reads and writes rows of the SQLite table push_status through Room, mapping each row to a
 * PushEntity of id, status, create timestamp and sending attempt number. The constructor builds
 * insert, delete and update statement adapters once, and each write method runs its adapter inside
 * a Room transaction; the two read methods acquire a pooled query, walk its cursor and release it.
 * Each method traces its work as a Sentry child span named "db" when a current span exists,
 * marking it OK or INTERNAL_ERROR with the thrown exception.
 */
package ru.renlero.push.sdk.pushstatus.data.repository.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.renlero.push.sdk.pushstatus.data.repository.database.converter.PushStatusConverter;
import ru.renlero.push.sdk.pushstatus.data.repository.database.entity.PushEntity;
import ru.renlero.push.sdk.pushstatus.data.repository.database.entity.PushStatusEntity;

public final class PushStatusDao_Impl implements PushStatusDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<PushEntity> __deletionAdapterOfPushEntity;
    private final EntityInsertionAdapter<PushEntity> __insertionAdapterOfPushEntity;
    private final EntityDeletionOrUpdateAdapter<PushEntity> __updateAdapterOfPushEntity;

    public PushStatusDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds one PushEntity into the insert statement; parameter indexes are 1-based and follow
        // the column list id, status, createTimestamp, sendingAttemptNumber, and a null id,
        // timestamp or attempt number is bound as SQL NULL.
        this.__insertionAdapterOfPushEntity = new EntityInsertionAdapter<PushEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, PushEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // Status has no null branch; whatever PushStatusConverter.statusToInt returns for
                // it is bound as a long.
                statement.bindLong(2, PushStatusConverter.statusToInt(value.getStatus()));
                if (value.getCreateTimestamp() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getCreateTimestamp().longValue());
                }
                if (value.getSendingAttemptNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getSendingAttemptNumber().intValue());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that would break a uniqueness constraint without raising
                // an error, so inserting an entity that conflicts with a stored row leaves that
                // row as it was.
                return "INSERT OR IGNORE INTO `push_status` (`id`,`status`,`createTimestamp`,`sendingAttemptNumber`) VALUES (?,?,?,?)";
            }
        };
        // Delete binds only id and status, so a row is removed only when both match; an entity
        // whose status was changed after it was read will not match the row stored under the old
        // status.
        this.__deletionAdapterOfPushEntity = new EntityDeletionOrUpdateAdapter<PushEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, PushEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                statement.bindLong(2, PushStatusConverter.statusToInt(value.getStatus()));
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `push_status` WHERE `id` = ? AND `status` = ?";
            }
        };
        this.__updateAdapterOfPushEntity = new EntityDeletionOrUpdateAdapter<PushEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, PushEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                statement.bindLong(2, PushStatusConverter.statusToInt(value.getStatus()));
                if (value.getCreateTimestamp() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getCreateTimestamp().longValue());
                }
                if (value.getSendingAttemptNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getSendingAttemptNumber().intValue());
                }
                // Parameters 5 and 6 repeat the same entity's id and status for the WHERE clause,
                // so id and status are set to the values they already have. Only createTimestamp
                // and sendingAttemptNumber really change: for example, an entity with id "a" and
                // attempt 2 sets attempt 2 on the row whose id is "a" and whose status matches.
                if (value.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getId());
                }
                statement.bindLong(6, PushStatusConverter.statusToInt(value.getStatus()));
            }

            @Override
            public String createQuery() {
                // OR REPLACE settles a constraint conflict raised by the update by deleting the
                // conflicting row instead of failing.
                return "UPDATE OR REPLACE `push_status` SET `id` = ?,`status` = ?,`createTimestamp` = ?,`sendingAttemptNumber` = ? WHERE `id` = ? AND `status` = ?";
            }
        };
    }

    /**
     * Inserts one entity in its own transaction. A conflict is ignored by the statement, while any
     * other exception is recorded on the span, rolls the transaction back and propagates.
     */
    @Override // ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao
    public void insert(final PushEntity pushEntity) {
        // Trace the database call as a "db" child of the current Sentry span, if any.
        ISpan span = Sentry.getSpan();
        if (span != null) {
            span = span.startChild("db", "ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao");
        }
        // Throws if the caller is already inside one of Room's suspending transactions, before
        // this method opens its own.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            try {
                this.__insertionAdapterOfPushEntity.insert(pushEntity);
                // Only a transaction marked successful is committed by endTransaction; if insert
                // throws, this line is skipped and endTransaction rolls the insert back.
                this.__db.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                // The exception is rethrown unchanged after being attached to the span; the
                // finally block still ends the transaction and finishes the span.
                throw e;
            }
        } finally {
            this.__db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * Deletes each listed entity by id and status in one transaction, so a failure on any entity
     * rolls back every deletion in the call; an empty list commits with nothing deleted.
     */
    @Override // ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao
    public void delete(final List<PushEntity> pushEntities) {
        ISpan span = Sentry.getSpan();
        if (span != null) {
            span = span.startChild("db", "ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao");
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            try {
                this.__deletionAdapterOfPushEntity.handleMultiple(pushEntities);
                this.__db.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } finally {
            this.__db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * Updates each listed entity in one transaction, so the batch is applied all or nothing; an
     * entity with no row matching its id and status changes nothing.
     */
    @Override // ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao
    public void update(final List<PushEntity> pushEntities) {
        ISpan span = Sentry.getSpan();
        if (span != null) {
            span = span.startChild("db", "ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao");
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            try {
                this.__updateAdapterOfPushEntity.handleMultiple(pushEntities);
                this.__db.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } finally {
            this.__db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * Returns every row as a new PushEntity list, which is empty for an empty table. No
     * transaction is opened here, and the span is finished with OK only after the cursor has been
     * fully read.
     */
    @Override // ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao
    public List<PushEntity> getAll() {
        ISpan span = Sentry.getSpan();
        ISpan childSpan;
        if (span != null) {
            childSpan = span.startChild("db", "ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao");
        } else {
            childSpan = null;
        }
        // The query has no bind arguments, so it is acquired with 0; the column aliases fix the
        // cursor indexes 0 to 3 read below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `push_status`.`id` AS `id`, `push_status`.`status` AS `status`, `push_status`.`createTimestamp` AS `createTimestamp`, `push_status`.`sendingAttemptNumber` AS `sendingAttemptNumber` FROM push_status", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        ArrayList<PushEntity> result;
        try {
            try {
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    // Status is read with getInt and no null check, then mapped back by
                    // PushStatusConverter.intToStatus, the reverse of statusToInt on writes.
                    PushStatusEntity status = PushStatusConverter.intToStatus(cursor.getInt(1));
                    Long createTimestamp = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                    Integer sendingAttemptNumber = cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3));
                    result.add(new PushEntity(id, status, createTimestamp, sendingAttemptNumber));
                }
            } catch (Exception e) {
                if (childSpan != null) {
                    childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    childSpan.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            query.release();
            throw e;
        }
        // On success the cleanup order is the same: cursor, then span with OK, then query release;
        // the query must not be used after release.
        cursor.close();
        if (childSpan != null) {
            childSpan.finish(SpanStatus.OK);
        }
        query.release();
        return result;
    }

    @Override // ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao
    public int getCount() {
        ISpan span = Sentry.getSpan();
        ISpan childSpan;
        if (span != null) {
            childSpan = span.startChild("db", "ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao");
        } else {
            childSpan = null;
        }
        // count(*) returns one row even for an empty table, giving 0; the default of 0 only
        // remains if the cursor has no first row.
        int count = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM push_status", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            try {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            } catch (Exception e) {
                if (childSpan != null) {
                    childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    childSpan.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            query.release();
            throw e;
        }
        cursor.close();
        if (childSpan != null) {
            childSpan.finish(SpanStatus.OK);
        }
        query.release();
        return count;
    }

    /**
     * Returns an empty list because this DAO needs no database-level type converter: it calls
     * PushStatusConverter's static methods itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
