/*
 * Declares controls to start, stop, reset, mute and resize something. It also exposes an activity
 * flag, a widget position and a BehaviorSubject of task state snapshots.
 */
package app.valmezo;

import org.jetbrains.annotations.NotNull;

import io.reactivex.subjects.BehaviorSubject;
import app.tasks.state.WidgetPosition;

public interface PlayerControl {

    boolean isActive();

    void start();

    void stop();

    @NotNull
    BehaviorSubject<app.tasks.state.FlexTaskStateInfo> getSnapshot();

    void reset();

    @NotNull
    WidgetPosition getState();

    void setMuted(boolean muted);

    void setDimensions(int width, int height);
}
