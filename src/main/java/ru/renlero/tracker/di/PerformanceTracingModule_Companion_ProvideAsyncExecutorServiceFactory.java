/*
 * Supplies the ExecutorService from
 * PerformanceTracingModule.Companion.provideAsyncExecutorService. The factory has no inputs or
 * fields, so create() hands out one shared instance.
 */
package ru.renlero.tracker.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

public final class PerformanceTracingModule_Companion_ProvideAsyncExecutorServiceFactory implements Factory<ExecutorService> {
  @Override
  public ExecutorService get() {
    return provideAsyncExecutorService();
  }

  public static PerformanceTracingModule_Companion_ProvideAsyncExecutorServiceFactory create() {
    // InstanceHolder's static field is initialised once by the JVM on first access. Concurrent
    // first calls therefore still see a single instance without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static ExecutorService provideAsyncExecutorService() {
    ExecutorService service = PerformanceTracingModule.Companion.provideAsyncExecutorService();
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  public static final class InstanceHolder {
    private static final PerformanceTracingModule_Companion_ProvideAsyncExecutorServiceFactory INSTANCE = new PerformanceTracingModule_Companion_ProvideAsyncExecutorServiceFactory();

    private InstanceHolder() {}
  }
}
