/*
 * Contract for a sync process with start, stop and a Completable returned by getStatus.
 */
package app.startup2;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;

public interface SyncController {
    @NotNull
    Completable getStatus();

    void start();

    void stop();
}
