/*
 * Chooses the TraceController for the graph by calling the static
 * PerformanceTracingModule.bindTraceController with the settings and two deferred candidates, a
 * TraceControllerImpl and a NoOpTraceController. The module method decides which candidate to
 * return; this class only wires the inputs and rejects a null result. No module instance is stored
 * because the target method is static.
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

public final class PerformanceTracingModule_BindTraceControllerFactory implements Factory<TraceController> {
  private final javax.inject.Provider<TraceControllerImpl> implProvider;

  private final javax.inject.Provider<NoOpTraceController> noopProvider;

  private final javax.inject.Provider<TrackerSettings> settingsProvider;

  public PerformanceTracingModule_BindTraceControllerFactory(
      javax.inject.Provider<TraceControllerImpl> implProvider,
      javax.inject.Provider<NoOpTraceController> noopProvider,
      javax.inject.Provider<TrackerSettings> settingsProvider) {
    this.implProvider = implProvider;
    this.noopProvider = noopProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TraceController get() {
    // Each candidate is wrapped in DoubleCheck.lazy, so it is not constructed until the module
    // calls get() on its Lazy, and repeated get() on that Lazy returns one instance. A candidate
    // whose Lazy is never read is never built. Settings are resolved eagerly.
    return bindTraceController(DoubleCheck.lazy(implProvider), DoubleCheck.lazy(noopProvider), settingsProvider.get());
  }

  public static TraceController bindTraceController(Lazy<TraceControllerImpl> impl,
      Lazy<NoOpTraceController> noop, TrackerSettings settings) {
    TraceController controller = PerformanceTracingModule.bindTraceController(impl, noop, settings);
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }

  public static PerformanceTracingModule_BindTraceControllerFactory create(
      javax.inject.Provider<TraceControllerImpl> implProvider,
      javax.inject.Provider<NoOpTraceController> noopProvider,
      javax.inject.Provider<TrackerSettings> settingsProvider) {
    return new PerformanceTracingModule_BindTraceControllerFactory(implProvider, noopProvider, settingsProvider);
  }
}
