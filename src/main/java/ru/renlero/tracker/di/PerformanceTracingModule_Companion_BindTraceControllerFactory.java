/*
 * Selects the TraceController by calling bindTraceController on
 * PerformanceTracingModule.Companion, passing the settings plus lazily built TraceControllerImpl
 * and NoOpTraceController candidates. The companion method makes the choice. This class resolves
 * its inputs on each get(), keeps no result and throws if the returned controller is null. Because
 * the call goes through the static Companion reference, no module instance is held.
 */
package ru.renlero.tracker.di;

import dagger.internal.Preconditions;

import dagger.Lazy;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import ru.renlero.tracker.attributes.TrackerSettings;
import ru.renlero.tracker.performance.NoOpTraceController;
import ru.renlero.tracker.performance.TraceController;
import ru.renlero.tracker.performance.TraceControllerImpl;

public final class PerformanceTracingModule_Companion_BindTraceControllerFactory implements Factory<TraceController> {
  private final javax.inject.Provider<TraceControllerImpl> implProvider;

  private final javax.inject.Provider<NoOpTraceController> noopProvider;

  private final javax.inject.Provider<TrackerSettings> settingsProvider;

  public PerformanceTracingModule_Companion_BindTraceControllerFactory(
      javax.inject.Provider<TraceControllerImpl> implProvider,
      javax.inject.Provider<NoOpTraceController> noopProvider,
      javax.inject.Provider<TrackerSettings> settingsProvider) {
    this.implProvider = implProvider;
    this.noopProvider = noopProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TraceController get() {
    // DoubleCheck.lazy defers construction: a candidate is created only when the companion method
    // calls get() on its Lazy, and then only once for that Lazy. Fresh Lazy wrappers are made on
    // every get(), so that memoisation does not carry across calls.
    return bindTraceController(DoubleCheck.lazy(implProvider), DoubleCheck.lazy(noopProvider), settingsProvider.get());
  }

  public static TraceController bindTraceController(Lazy<TraceControllerImpl> impl,
      Lazy<NoOpTraceController> noop, TrackerSettings settings) {
    TraceController controller = PerformanceTracingModule.Companion.bindTraceController(impl, noop, settings);
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }

  public static PerformanceTracingModule_Companion_BindTraceControllerFactory create(
      javax.inject.Provider<TraceControllerImpl> implProvider,
      javax.inject.Provider<NoOpTraceController> noopProvider,
      javax.inject.Provider<TrackerSettings> settingsProvider) {
    return new PerformanceTracingModule_Companion_BindTraceControllerFactory(implProvider, noopProvider, settingsProvider);
  }
}
