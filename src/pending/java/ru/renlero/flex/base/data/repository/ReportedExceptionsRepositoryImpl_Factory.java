package ru.renlero.flex.base.data.repository;

import me.a_2;

import ru.renlero.flex.base.data.db.ReportedExceptionsDao;

/**
 * Builds ReportedExceptionsRepositoryImpl around the DAO its provider hands out at each get().
 * Every call makes a new repository.
 */
public final class ReportedExceptionsRepositoryImpl_Factory implements hd.c_2<ReportedExceptionsRepositoryImpl> {
  private final a_2<ReportedExceptionsDao> reportedExceptionsDaoProvider;

  public ReportedExceptionsRepositoryImpl_Factory(
      a_2<ReportedExceptionsDao> reportedExceptionsDaoProvider) {
    this.reportedExceptionsDaoProvider = reportedExceptionsDaoProvider;
  }

  @Override
  public ReportedExceptionsRepositoryImpl get() {
    return newInstance(reportedExceptionsDaoProvider.get());
  }

  public static ReportedExceptionsRepositoryImpl_Factory create(
      a_2<ReportedExceptionsDao> reportedExceptionsDaoProvider) {
    return new ReportedExceptionsRepositoryImpl_Factory(reportedExceptionsDaoProvider);
  }

  /**
   * For callers that already hold a DAO and need no provider.
   */
  public static ReportedExceptionsRepositoryImpl newInstance(
      ReportedExceptionsDao reportedExceptionsDao) {
    return new ReportedExceptionsRepositoryImpl(reportedExceptionsDao);
  }
}
