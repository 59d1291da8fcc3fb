/*
 * Declares what a delivery screen widget exposes: show, hide, clear, enabling, a loading flag, a
 * readable and settable WidgetPosition, and a BehaviorSubject of task state events.
 */
package app.contract;

import org.jetbrains.annotations.NotNull;

import app.tasks.state.FlexTaskStateInfo;
import app.tasks.state.WidgetPosition;

public interface DeliveryScreenContract {
    void clear();

    @NotNull
    WidgetPosition getState();

    void hide();

    boolean isLoading();

    void setEnabled(boolean enabled);

    void setState(@NotNull WidgetPosition widgetPosition);

    void show();

    @NotNull
    io.reactivex.subjects.BehaviorSubject<FlexTaskStateInfo> getEvents();
}
