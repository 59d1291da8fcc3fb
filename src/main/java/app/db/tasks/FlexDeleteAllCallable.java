/*
 * Runs the DAO's shared delete-offer-ftasks statement inside a transaction, recording it as a
 * child Sentry span when a span is active. The statement is acquired before the transaction begins
 * and released last in finally, after the transaction ends, so it is returned even when the delete
 * throws.
 */
package app.db.tasks;

import java.util.concurrent.Callable;

public final class FlexDeleteAllCallable implements Callable<Void> {
  public final FlexDaoImpl dao;

  public FlexDeleteAllCallable(final FlexDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Void call() throws Exception {
    final io.sentry.ISpan _innerSpan = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _span = _innerSpan != null ? _innerSpan.startChild("db","ru.renlero.flex.common.data.db.FlexDao") : null;
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.deleteOfferFtasksStatement.acquire();
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // This is reached only if the delete did not throw; without it, endTransaction rolls the
      // delete back.
      dao.database.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(io.sentry.SpanStatus.OK);
      }
      return null;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      dao.database.endTransaction();
      if (_span != null) {
        _span.finish();
      }
      dao.deleteOfferFtasksStatement.release(_stmt);
    }
  }
}
