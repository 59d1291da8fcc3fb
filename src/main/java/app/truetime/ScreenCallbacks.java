package app.truetime;


import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;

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
    Completable getErrorSource();

    void onError();

    void onCleared();


    /**
     * Sends the device's state to the server.
     */
    void sendDeviceState();

    /**
     * Sends the app's version and settings to the server.
     */
    @NotNull
    Completable updateAppInfo();

    /**
     * Reloads the courier's data from the server.
     */
    @NotNull
    Completable refresh();
}
