package ru.renlero.flex.base.data.db;

import android.database.Cursor;

import androidx.room.f_2;
import androidx.room.t_2;
import androidx.room.v_2;

import g5.b_2;

import id.j_2;

import io.sentry.a2_2;
import io.sentry.k0_2;
import io.sentry.w3_2;

import j5.g_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.entity.ReportedExceptionsEntity;

public final class ReportedExceptionsDao_Impl extends ReportedExceptionsDao {
  private final t_2 __db;

  private final f_2<ReportedExceptionsEntity> __insertionAdapterOfReportedExceptionsEntity;

  public ReportedExceptionsDao_Impl(t_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportedExceptionsEntity = new f_2<ReportedExceptionsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key overwrite the existing one instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `ReportedExceptions` (`messageHashCode`,`reportTimestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(g_2 statement, ReportedExceptionsEntity value) {
        // Bind indices are 1-based and follow the column order in createQuery. Reorder both
        // together or values land in the wrong columns.
        statement.n0(1, value.getMessageHashCode());
        statement.n0(2, value.getReportTimestamp());
      }
    };
  }

  @Override
  public j_2<Long> getReportedExceptionTimestamp(final int messageHash) {
    // Only the first matching row is read if several share a hash.
    final String _sql = "SELECT reportTimestamp FROM ReportedExceptions WHERE messageHashCode = ?";
    final v_2 _statement = v_2.c(1, _sql);
    int _argIndex = 1;
    _statement.n0(_argIndex, messageHash);
    // Nothing runs until this callable is invoked. Building the return value does not touch the
    // database.
    Callable<Long> _callable = new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        k0_2 parent = a2_2.c();
        k0_2 child = null;

        // Traces the query in a child span when a Sentry span is active
        if (parent != null) {
          child = parent.s("db", "ru.renlero.flex.base.data.db.ReportedExceptionsDao");
        }
        final Cursor _cursor = b_2.b(__db, _statement, false);
        final Long _result;
        try {
          try {
            // Both "no row" and a NULL timestamp produce a null result. Callers cannot tell the
            // two apart.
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
              child.a(w3_2.INTERNAL_ERROR);
              child.h(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (child != null) {
            child.e();
          }
          throw e;
        }
        // The cursor is closed on the success path only after reading, since _result is fully
        // copied out first.
        _cursor.close();
        if (child != null) {
          child.l(w3_2.OK);
        }
        return _result;
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    };
    return new vd.j_2<Long>(_callable);
  }

  @Override
  public id.b_2 insertReportedException(final ReportedExceptionsEntity exceptionEntity) {
    Callable<Void> _callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        k0_2 parent = a2_2.c();
        k0_2 child = null;

        // Traces the insert in a child span when a Sentry span is active
        if (parent != null) {
          child = parent.s("db", "ru.renlero.flex.base.data.db.ReportedExceptionsDao");
        }
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally ends
        // the transaction without committing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReportedExceptionsEntity.insert(exceptionEntity);
          __db.setTransactionSuccessful();
          if (child != null) {
            child.a(w3_2.OK);
          }
          return null;
        } catch (Exception e) {
          if (child != null) {
            child.a(w3_2.INTERNAL_ERROR);
            child.h(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (child != null) {
            child.e();
          }
        }
      }
    };
    return new td.j_2(_callable);
  }

  /**
   * This DAO needs no type converters; both columns bind as plain long values.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
