package app.startup2;

import org.jetbrains.annotations.NotNull;

import stream.CompletableStream;

/**
 * start and stop return nothing, so their effect can only be read through getStatus.
 */
public interface SyncController {
    @NotNull
    CompletableStream getStatus();

    void start();

    void stop();
}
