/*
 * Dagger factory that builds a DebuggableListener from a DebuggableStorage and a TrackerLogger.
 * get pulls a value from each provider on every call and passes both to newInstance. create wraps
 * the providers, and newInstance lets callers build the listener directly from ready-made
 * dependencies.
 */
package ru.renlero.tracker.debug;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.network.TrackerLogger;

public final class DebuggableListener_Factory implements Factory<DebuggableListener> {
  private final Provider<DebuggableStorage> debuggableStorageProvider;

  private final Provider<TrackerLogger> trackerLoggerProvider;

  public DebuggableListener_Factory(Provider<DebuggableStorage> debuggableStorageProvider,
      Provider<TrackerLogger> trackerLoggerProvider) {
    this.debuggableStorageProvider = debuggableStorageProvider;
    this.trackerLoggerProvider = trackerLoggerProvider;
  }

  @Override
  public DebuggableListener get() {
    // Each call builds a new DebuggableListener; whether the storage and logger are shared depends
    // on how their providers are scoped.
    return newInstance(debuggableStorageProvider.get(), trackerLoggerProvider.get());
  }

  public static DebuggableListener_Factory create(
      Provider<DebuggableStorage> debuggableStorageProvider,
      Provider<TrackerLogger> trackerLoggerProvider) {
    return new DebuggableListener_Factory(debuggableStorageProvider, trackerLoggerProvider);
  }

  public static DebuggableListener newInstance(DebuggableStorage debuggableStorage,
      TrackerLogger trackerLogger) {
    return new DebuggableListener(debuggableStorage, trackerLogger);
  }
}
