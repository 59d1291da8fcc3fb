package app.timer2;

import id.o_2;

import org.jetbrains.annotations.NotNull;

import td.m_2;

/**
 * The observers return non-null streams of remaining time and active state.
 */
public interface SessionTimerController {
    void reset();

    void setDuration(long countdownDuration);

    @NotNull
    o_2<Long> observeRemaining();

    @NotNull
    o_2<Boolean> observeActive();

    @NotNull
    m_2 getSessionSettings();
}
