package app.timer2;

import id.o_2;

import org.jetbrains.annotations.NotNull;

import yd.k_2;

/**
 * The observers return non-null streams of elapsed time and running state.
 */
public interface SessionTimerView {
    void pause();

    void setTimeoutMillis(long expirationDate);

    @NotNull
    o_2<Long> observeElapsed();

    @NotNull
    k_2 getClock();

    @NotNull
    o_2<Boolean> observeRunning();
}
