/*
 * Declares a timer's pause, a timeout setter taking a long, a clock Single, and RxJava streams of
 * elapsed values and running state.
 */
package app.timer2;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

public interface SessionTimerView {
    void pause();

    void setTimeoutMillis(long expirationDate);

    @NotNull
    Observable<Long> observeElapsed();

    @NotNull
    Single getClock();

    @NotNull
    Observable<Boolean> observeRunning();
}
