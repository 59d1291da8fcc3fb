package ru.renlero.tracker.debug;

import hd.c_2;

import me.a_2;

import ru.renlero.tracker.network.TrackerLogger;

/**
 * Each get() builds a new DebuggableListener from what debuggableStorageProvider.get() and
 * trackerLoggerProvider.get() return at that call; the factory keeps no instance.
 */
public final class DebuggableListener_Factory implements c_2<DebuggableListener> {
  private final a_2<DebuggableStorage> debuggableStorageProvider;

  private final a_2<TrackerLogger> trackerLoggerProvider;

  public DebuggableListener_Factory(a_2<DebuggableStorage> debuggableStorageProvider,
      a_2<TrackerLogger> trackerLoggerProvider) {
    this.debuggableStorageProvider = debuggableStorageProvider;
    this.trackerLoggerProvider = trackerLoggerProvider;
  }

  @Override
  public DebuggableListener get() {
    return newInstance(debuggableStorageProvider.get(), trackerLoggerProvider.get());
  }

  public static DebuggableListener_Factory create(
      a_2<DebuggableStorage> debuggableStorageProvider,
      a_2<TrackerLogger> trackerLoggerProvider) {
    return new DebuggableListener_Factory(debuggableStorageProvider, trackerLoggerProvider);
  }

  /**
   * Can be used directly, without a factory, when both dependencies are already at hand.
   */
  public static DebuggableListener newInstance(DebuggableStorage debuggableStorage,
      TrackerLogger trackerLogger) {
    return new DebuggableListener(debuggableStorage, trackerLogger);
  }
}
