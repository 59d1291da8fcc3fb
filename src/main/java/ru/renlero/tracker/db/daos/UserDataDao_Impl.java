/*
 * Implements UserDataDao: it upserts a UserData row into `user_data` and reads back the row whose
 * id is 1. Both methods wrap their work in a Sentry child span "db" when a span is active,
 * reporting OK or INTERNAL_ERROR with the exception. The write runs in a transaction that commits
 * only after the insert succeeds. The read runs outside a transaction, and its cursor and pooled
 * query are released on every path.
 */
package ru.renlero.tracker.db.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.Sentry;
import io.sentry.ISpan;
import io.sentry.SpanStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.tracker.db.entities.UserData;

public final class UserDataDao_Impl implements UserDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserData> __insertionAdapterOfUserData;

  public UserDataDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(__db) {
      @Override
      public String createQuery() {
        // Unlike the `user` insert, the id is bound unchanged, with no nullif, so an id of 0 is
        // stored as 0; OR REPLACE overwrites a row that conflicts on a uniqueness constraint.
        return "INSERT OR REPLACE INTO `user_data` (`ab_group`,`region_id`,`user_id`,`company_id`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserData entity) {
        // abGroup and regionId are bound without null checks, while userId and companyId may bind
        // NULL.
        statement.bindLong(1, entity.getAbGroup());
        statement.bindLong(2, entity.getRegionId());
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getCompanyId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCompanyId());
        }
        // The id is bound last to match its position at the end of the column list.
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public void updateUser(final UserData userData) {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db", "ru.renlero.tracker.db.daos.UserDataDao");
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfUserData.insert(userData);
      // Without this call, endTransaction in the finally block rolls the insert back.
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
  public UserData getUserData() {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDbSpan = null;
    if (_sentrySpan != null) {
      _sentryDbSpan = _sentrySpan.startChild("db", "ru.renlero.tracker.db.daos.UserDataDao");
    }
    // The filter is fixed at id = 1, so a row saved under any other id is never returned here;
    // when no such row exists, the method returns null.
    final String _sql = "SELECT `user_data`.`ab_group` AS `ab_group`, `user_data`.`region_id` AS `region_id`, `user_data`.`user_id` AS `user_id`, `user_data`.`company_id` AS `company_id`, `user_data`.`id` AS `id` FROM user_data WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final UserData _result;
    try {
      try {
        final int _cursorIndexOfAbGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_group");
        final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        if (_cursor.moveToFirst()) {
          final int _tmpAbGroup;
          // ab_group and region_id are read without isNull, so a NULL stored there reads as 0;
          // company_id is checked so that null stays distinct from 0.
          _tmpAbGroup = _cursor.getInt(_cursorIndexOfAbGroup);
          final long _tmpRegionId;
          _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final Integer _tmpCompanyId;
          if (_cursor.isNull(_cursorIndexOfCompanyId)) {
            _tmpCompanyId = null;
          } else {
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
          }
          // The constructor takes four values, and the id is assigned afterwards through setId.
          _result = new UserData(_tmpAbGroup,_tmpRegionId,_tmpUserId,_tmpCompanyId);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _result.setId(_tmpId);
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
    _cursor.close();
    if (_sentryDbSpan != null) {
      _sentryDbSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}
