/*
 * Supplies the ExecutorService returned by the static
 * PerformanceTracingModule.provideAsyncExecutorService and throws if it is null. With no inputs to
 * store, every create() returns the same stateless factory.
 */
package ru.renlero.tracker.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

public final class PerformanceTracingModule_ProvideAsyncExecutorServiceFactory implements Factory<ExecutorService> {
  @Override
  public ExecutorService get() {
    return provideAsyncExecutorService();
  }

  public static PerformanceTracingModule_ProvideAsyncExecutorServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExecutorService provideAsyncExecutorService() {
    ExecutorService service = PerformanceTracingModule.provideAsyncExecutorService();
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  public static final class InstanceHolder {
    /**
     * INSTANCE is built when InstanceHolder is first touched, which happens on the first create()
     * call, and is reused after that.
     */
    private static final PerformanceTracingModule_ProvideAsyncExecutorServiceFactory INSTANCE = new PerformanceTracingModule_ProvideAsyncExecutorServiceFactory();

    private InstanceHolder() {}
  }
}
