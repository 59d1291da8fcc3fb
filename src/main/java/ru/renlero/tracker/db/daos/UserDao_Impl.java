/*
 * Implements UserDao over a Room database: it writes and deletes rows of the `user` table through
 * adapters and a shared statement built once in the constructor, and reads one row back by mapping
 * cursor columns into a UserEntity. Each public method first opens a child Sentry span "db" when a
 * span is active, then runs its SQL. It marks the span OK, or INTERNAL_ERROR with the exception,
 * and always finishes it. Writes run in a transaction that commits only when
 * setTransactionSuccessful is reached before endTransaction in the finally block. All methods
 * block and call assertNotSuspendingTransaction before touching the database.
 */
package ru.renlero.tracker.db.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.Sentry;
import io.sentry.ISpan;
import io.sentry.SpanStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.tracker.db.entities.UserEntity;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, while an id of 5 is written as 5; OR REPLACE
        // makes a row that conflicts on a uniqueness constraint get replaced instead of raising an
        // error.
        return "INSERT OR REPLACE INTO `user` (`id`,`accessToken`,`token`,`abGroup`,`regionId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserEntity entity) {
        // Bind positions 1 to 5 follow the column order in createQuery; the id is always bound as
        // a number, while each nullable field binds NULL explicitly when its getter returns null.
        statement.bindLong(1, entity.getId());
        if (entity.getAccessToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccessToken());
        }
        if (entity.getToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getToken());
        }
        if (entity.getAbGroup() == null) {
          statement.bindNull(4);
        } else {
          // abGroup is bound as a long here, but getUser reads it back as an Integer.
          statement.bindLong(4, entity.getAbGroup());
        }
        if (entity.getRegionId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRegionId());
        }
      }
    };
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed entity is used, so its other fields have no effect on which
        // row is removed.
        return "DELETE FROM `user` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of `user` is removed.
        final String _query = "DELETE from user";
        return _query;
      }
    };
  }

  @Override
  public void setUser(final UserEntity userEntity) {
    // When no span is active, getSpan yields null and tracing is skipped, but the database work
    // still runs.
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db", "ru.renlero.tracker.db.daos.UserDao");
    }
    // Guards this blocking call against running inside a suspending Room transaction.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfUserEntity.insert(userEntity);
      // Marks the transaction for commit only after insert returned normally; without this,
      // endTransaction rolls the insert back.
      this.__db.setTransactionSuccessful();
      if (_sentryDbSpan != null) {
        _sentryDbSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception ex) {
      if (_sentryDbSpan != null) {
        _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDbSpan.setThrowable(ex);
      }
      // The exception is rethrown after being recorded, so the caller still sees the failure and
      // endTransaction rolls back.
      throw ex;
    }
    finally {
      this.__db.endTransaction();
      if (_sentryDbSpan != null) {
        _sentryDbSpan.finish();
      }
    }
  }

  @Override
  public void delete(final UserEntity user) {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db", "ru.renlero.tracker.db.daos.UserDao");
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded; deleting an entity whose id
      // is absent changes nothing and still succeeds.
      this.__deletionAdapterOfUserEntity.handle(user);
      this.__db.setTransactionSuccessful();
      if (_sentryDbSpan != null) {
        _sentryDbSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception ex) {
      if (_sentryDbSpan != null) {
        _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDbSpan.setThrowable(ex);
      }
      throw ex;
    }
    finally {
      this.__db.endTransaction();
      if (_sentryDbSpan != null) {
        _sentryDbSpan.finish();
      }
    }
  }

  @Override
  public void clear() {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db", "ru.renlero.tracker.db.daos.UserDao");
    }
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block,
    // so the next call can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
    this.__db.beginTransaction();
    try {
      // The affected-row count is ignored; on an empty table this simply deletes zero rows.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      if (_sentryDbSpan != null) {
        _sentryDbSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception ex) {
      if (_sentryDbSpan != null) {
        _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDbSpan.setThrowable(ex);
      }
      throw ex;
    }
    finally {
      this.__db.endTransaction();
      if (_sentryDbSpan != null) {
        _sentryDbSpan.finish();
      }
      this.__preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public UserEntity getUser() {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db", "ru.renlero.tracker.db.daos.UserDao");
    }
    // LIMIT 1 has no ORDER BY, so if the table holds several rows, the query does not define which
    // one comes back.
    final String _sql = "SELECT `user`.`id` AS `id`, `user`.`accessToken` AS `accessToken`, `user`.`token` AS `token`, `user`.`abGroup` AS `abGroup`, `user`.`regionId` AS `regionId` FROM user LIMIT 1";
    // The query has no bind arguments, hence the count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final UserEntity _result;
    try {
      try {
        // Each lookup throws when the column is absent from the result, and that exception goes
        // through the catch blocks below.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
        final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
        final int _cursorIndexOfAbGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "abGroup");
        final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
        // An empty table leaves the cursor with no first row, and the method returns null.
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpAccessToken;
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
          final String _tmpToken;
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
          final Integer _tmpAbGroup;
          // isNull is checked first because getInt on a NULL column yields 0, which would lose the
          // difference between no group and group 0.
          if (_cursor.isNull(_cursorIndexOfAbGroup)) {
            _tmpAbGroup = null;
          } else {
            _tmpAbGroup = _cursor.getInt(_cursorIndexOfAbGroup);
          }
          final Long _tmpRegionId;
          if (_cursor.isNull(_cursorIndexOfRegionId)) {
            _tmpRegionId = null;
          } else {
            _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
          }
          _result = new UserEntity(_tmpId,_tmpAccessToken,_tmpToken,_tmpAbGroup,_tmpRegionId);
        } else {
          _result = null;
        }
      } catch (Exception ex) {
        if (_sentryDbSpan != null) {
          _sentryDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentryDbSpan.setThrowable(ex);
        }
        throw ex;
      }
    } catch (Throwable ex) {
      _cursor.close();
      if (_sentryDbSpan != null) {
        _sentryDbSpan.finish();
      }
      _statement.release();
      throw ex;
    }
    // On success the cursor is closed and the span finished with OK before the query object goes
    // back to the pool.
    _cursor.close();
    if (_sentryDbSpan != null) {
      _sentryDbSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}
