/*
 * Countdown timer that drives a TimerView: every second it updates the bar and the shown seconds
 * from the time left, and it runs the given callback once time runs out.
 */
package app.timer3;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.renlero.flex.base.presentation.view.timer.TimerView;

public final class ViewCountdownTimer extends CountDownTimer {

    public final Function0<Unit> onFinished;

    public final TimerView timerView;

    public final long durationMillis;

    public ViewCountdownTimer(long durationMillis, Function0<Unit> onFinished, TimerView timerView) {
        // Ticks every 1000 ms across the whole duration.
        super(durationMillis, 1000L);
        this.durationMillis = durationMillis;
        this.onFinished = onFinished;
        this.timerView = timerView;
    }

    @Override
    public final void onTick(long remainingMillis) {
        // The share of time left shrinks as time runs out: 10000 ms total with 2500 ms left gives 0.25.
        TimerView.updateBarProgress(timerView, (float) remainingMillis / durationMillis);

        // Integer division drops the fraction: 2500 ms left shows 2, and 999 ms left shows 0.
        long remainingSeconds = remainingMillis / 1000L;
        TimerView.animateToSecond(timerView, String.valueOf(remainingSeconds));
    }

    @Override
    public final void onFinish() {
        onFinished.invoke();
    }
}
