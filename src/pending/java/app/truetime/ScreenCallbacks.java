package app.truetime;

import completables.TaskStateCompletable;

import org.jetbrains.annotations.NotNull;

import reactive.Completable;

/**
 * Start and stop actions with completion hooks, an error source, and a cleanup hook.
 */
public interface ScreenCallbacks {

    @NotNull
    Completable getStartAction();

    void onStartComplete();

    @NotNull
    Completable getStopAction();

    void onStopComplete();

    @NotNull
    TaskStateCompletable getErrorSource();

    void onError();

    void onCleared();

}
