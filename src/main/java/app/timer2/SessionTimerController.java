/*
 * Declares timer control: reset it, set a duration, and observe Long remaining values and Boolean
 * active state as RxJava streams.
 */
package app.timer2;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;

public interface SessionTimerController {
    void reset();

    void setDuration(long countdownDuration);

    @NotNull
    Observable<Long> observeRemaining();

    @NotNull
    Observable<Boolean> observeActive();

    @NotNull
    Completable getSessionSettings();
}
