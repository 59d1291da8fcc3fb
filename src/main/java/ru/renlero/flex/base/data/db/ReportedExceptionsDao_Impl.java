/*
 * Room DAO implementation for the ReportedExceptions table of message hashes and report
 * timestamps. Both operations are wrapped in RxJava sources whose callables run only when
 * subscribed. Each run opens a Sentry child span under the current span when one exists. On
 * failure it records an error status and the throwable on that span, and it always finishes the
 * span.
 */
package ru.renlero.flex.base.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.entity.ReportedExceptionsEntity;

public final class ReportedExceptionsDao_Impl extends ReportedExceptionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReportedExceptionsEntity> __insertionAdapterOfReportedExceptionsEntity;

  public ReportedExceptionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportedExceptionsEntity = new EntityInsertionAdapter<ReportedExceptionsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE is SQLite conflict handling: a row that clashes with an existing one on a
        // unique or primary key replaces it instead of raising an error.
        return "INSERT OR REPLACE INTO `ReportedExceptions` (`messageHashCode`,`reportTimestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReportedExceptionsEntity value) {
        // Indexes 1 and 2 are the two placeholders, in the column order listed in the query above.
        statement.bindLong(1, value.getMessageHashCode());
        statement.bindLong(2, value.getReportTimestamp());
      }
    };
  }

  @Override
  public Maybe<Long> getReportedExceptionTimestamp(final int messageHash) {
    final String _sql = "SELECT reportTimestamp FROM ReportedExceptions WHERE messageHashCode = ?";
    // The query object is acquired once per method call, not once per subscription, so
    // resubscribing to the Maybe reruns the same bound statement; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageHash);
    Callable<Long> _callable = new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        ISpan parent = Sentry.getSpan();
        ISpan child = null;

        // Traces the query in a child span when a Sentry span is active
        if (parent != null) {
          child = parent.startChild("db", "ru.renlero.flex.base.data.db.ReportedExceptionsDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Long _result;
        try {
          try {
            // Zero rows and a NULL column both give a null result, which Maybe.fromCallable turns
            // into an empty completion rather than an error; for example, a hash that was never
            // inserted yields no value.
            if(_cursor.moveToFirst()) {
              final Long _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(0);
              }
              _result = _tmp;
            } else {
              _result = null;
            }
          } catch (Exception e) {
            if (child != null) {
              child.setStatus(SpanStatus.INTERNAL_ERROR);
              child.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          // Any throwable, including the one rethrown by the inner catch, closes the cursor and
          // finishes the span without overwriting the error status set there.
          _cursor.close();
          if (child != null) {
            child.finish();
          }
          throw e;
        }
        _cursor.close();
        if (child != null) {
          child.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    };
    return Maybe.fromCallable(_callable);
  }

  @Override
  public Completable insertReportedException(final ReportedExceptionsEntity exceptionEntity) {
    Callable<Void> _callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        ISpan parent = Sentry.getSpan();
        ISpan child = null;

        // Traces the insert in a child span when a Sentry span is active
        if (parent != null) {
          child = parent.startChild("db", "ru.renlero.flex.base.data.db.ReportedExceptionsDao");
        }
        // The insert runs inside a transaction; if it throws, endTransaction in finally rolls the
        // insert back, because setTransactionSuccessful was never reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReportedExceptionsEntity.insert(exceptionEntity);
          __db.setTransactionSuccessful();
          if (child != null) {
            child.setStatus(SpanStatus.OK);
          }
          return null;
        } catch (Exception e) {
          if (child != null) {
            child.setStatus(SpanStatus.INTERNAL_ERROR);
            child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (child != null) {
            child.finish();
          }
        }
      }
    };
    // Nothing is written until the Completable is subscribed, and each subscription inserts again.
    return Completable.fromCallable(_callable);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
