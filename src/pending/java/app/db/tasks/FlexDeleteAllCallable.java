package app.db.tasks;

import java.util.concurrent.Callable;

public final class FlexDeleteAllCallable implements Callable<Void> {
  public final FlexDaoImpl dao;

  public FlexDeleteAllCallable(final FlexDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Void call() throws Exception {
    final io.sentry.k0_2 _innerSpan = io.sentry.a2_2.c();
    final io.sentry.k0_2 _span = _innerSpan != null ? _innerSpan.s("db","ru.renlero.flex.common.data.db.FlexDao") : null;
    // The statement is taken before the transaction and handed back in finally, after
    // endTransaction. This way it is returned even when execution fails.
    final j5.g_2 _stmt = dao.__preparedStmtOfDeleteAll.acquire();
    dao.__db.beginTransaction();
    try {
      _stmt.n();
      dao.__db.setTransactionSuccessful();
      if (_span != null) {
        _span.a(io.sentry.w3_2.OK);
      }
      // The result type is Void, so null is the only possible return value.
      return null;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.a(io.sentry.w3_2.INTERNAL_ERROR);
        _span.h(_exception);
      }
      throw _exception;
    } finally {
      dao.__db.endTransaction();
      if (_span != null) {
        _span.e();
      }
      dao.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
