/*
 * Supplies ReportedExceptionsRepositoryImpl to Dagger. On every get() it pulls a
 * ReportedExceptionsDao from the stored provider and hands it to the constructor through
 * newInstance, so each call yields a separate repository object.
 */
package ru.renlero.flex.base.data.repository;

import javax.inject.Provider;

import ru.renlero.flex.base.data.db.ReportedExceptionsDao;

public final class ReportedExceptionsRepositoryImpl_Factory implements dagger.internal.Factory<ReportedExceptionsRepositoryImpl> {
  private final Provider<ReportedExceptionsDao> reportedExceptionsDaoProvider;

  public ReportedExceptionsRepositoryImpl_Factory(
      Provider<ReportedExceptionsDao> reportedExceptionsDaoProvider) {
    this.reportedExceptionsDaoProvider = reportedExceptionsDaoProvider;
  }

  @Override
  public ReportedExceptionsRepositoryImpl get() {
    return newInstance(reportedExceptionsDaoProvider.get());
  }

  /**
   * Equivalent to the public constructor. It does not touch the provider, so the DAO is first
   * requested at get().
   */
  public static ReportedExceptionsRepositoryImpl_Factory create(
      Provider<ReportedExceptionsDao> reportedExceptionsDaoProvider) {
    return new ReportedExceptionsRepositoryImpl_Factory(reportedExceptionsDaoProvider);
  }

  public static ReportedExceptionsRepositoryImpl newInstance(
      ReportedExceptionsDao reportedExceptionsDao) {
    return new ReportedExceptionsRepositoryImpl(reportedExceptionsDao);
  }
}
