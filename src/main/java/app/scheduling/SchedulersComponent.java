/*
 * Supplies the RxJava schedulers for I/O and the main thread; io and mainThread are default
 * shorthands that delegate to the two getters.
 */
package app.scheduling;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

public interface SchedulersComponent {
    @NotNull
    Scheduler getIoScheduler();
    
    @NotNull
    Scheduler getMainScheduler();

    @NotNull
    default Scheduler io() {
        return getIoScheduler();
    }

    @NotNull
    default Scheduler mainThread() {
        return getMainScheduler();
    }
}
