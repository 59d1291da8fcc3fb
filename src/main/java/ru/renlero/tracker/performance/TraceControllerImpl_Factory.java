/*
 * Builds TraceControllerImpl objects for Dagger from six providers held as fields. The constructor
 * and create only store the providers without calling them. Only get resolves them, taking one
 * value per provider per call, and passes the values to newInstance, which calls the controller's
 * constructor. Because newInstance uses new, each get returns a distinct controller, though
 * whether its dependencies are shared depends on the providers.
 */
package ru.renlero.tracker.performance;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import ru.renlero.tracker.attributes.TrackerSettings;
import ru.renlero.tracker.network.TrackerApi;
import ru.renlero.tracker.performance.powermanager.PowerManagerRepository;
import ru.renlero.tracker.performance.powermanager.SkipPerfTracesInLowPowerModeInteractor;

public final class TraceControllerImpl_Factory implements Factory<TraceControllerImpl> {
  /**
   * Providers are kept rather than their values, so each dependency is looked up only when a
   * controller is built, not when the factory is made.
   */
  private final Provider<SkipPerfTracesInLowPowerModeInteractor> skipPerfTracesInLowPowerModeInteractorProvider;

  private final Provider<TraceMapper> traceMapperProvider;

  private final Provider<TrackerSettings> settingsProvider;

  private final Provider<TrackerApi> trackerApiProvider;

  private final Provider<PowerManagerRepository> powerManagerRepositoryProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public TraceControllerImpl_Factory(
      Provider<SkipPerfTracesInLowPowerModeInteractor> skipPerfTracesInLowPowerModeInteractorProvider,
      Provider<TraceMapper> traceMapperProvider,
      Provider<TrackerSettings> settingsProvider,
      Provider<TrackerApi> trackerApiProvider,
      Provider<PowerManagerRepository> powerManagerRepositoryProvider,
      Provider<ExecutorService> executorServiceProvider
  ) {
    this.skipPerfTracesInLowPowerModeInteractorProvider = skipPerfTracesInLowPowerModeInteractorProvider;
    this.traceMapperProvider = traceMapperProvider;
    this.settingsProvider = settingsProvider;
    this.trackerApiProvider = trackerApiProvider;
    this.powerManagerRepositoryProvider = powerManagerRepositoryProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public TraceControllerImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order; a
    // provider that throws stops the build before any controller exists.
    return newInstance(skipPerfTracesInLowPowerModeInteractorProvider.get(), traceMapperProvider.get(), settingsProvider.get(), trackerApiProvider.get(), powerManagerRepositoryProvider.get(), executorServiceProvider.get());
  }

  /**
   * Equivalent to the constructor; every call returns a new factory, with no caching of factories.
   */
  public static TraceControllerImpl_Factory create(
      Provider<SkipPerfTracesInLowPowerModeInteractor> skipPerfTracesInLowPowerModeInteractorProvider,
      Provider<TraceMapper> traceMapperProvider,
      Provider<TrackerSettings> settingsProvider,
      Provider<TrackerApi> trackerApiProvider,
      Provider<PowerManagerRepository> powerManagerRepositoryProvider,
      Provider<ExecutorService> executorServiceProvider
  ) {
    return new TraceControllerImpl_Factory(skipPerfTracesInLowPowerModeInteractorProvider, traceMapperProvider, settingsProvider, trackerApiProvider, powerManagerRepositoryProvider, executorServiceProvider);
  }

  /**
   * Static path for callers that already hold all six dependencies; the arguments are passed
   * through unchanged, in the order the controller's constructor takes them.
   */
  public static TraceControllerImpl newInstance(
      SkipPerfTracesInLowPowerModeInteractor skipPerfTracesInLowPowerModeInteractor,
      TraceMapper traceMapper, TrackerSettings settings, TrackerApi trackerApi,
      PowerManagerRepository powerManagerRepository, ExecutorService executorService) {
    return new TraceControllerImpl(skipPerfTracesInLowPowerModeInteractor, traceMapper, settings, trackerApi, powerManagerRepository, executorService);
  }
}
