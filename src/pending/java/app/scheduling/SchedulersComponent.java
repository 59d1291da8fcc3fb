package app.scheduling;

import concurrency.Scheduler;

import threading.MainThreadScheduler;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the schedulers for I/O work and for main-thread work.
 */
public interface SchedulersComponent {
    @NotNull
    MainThreadScheduler getIoScheduler();
    
    @NotNull
    Scheduler getMainScheduler();
}
