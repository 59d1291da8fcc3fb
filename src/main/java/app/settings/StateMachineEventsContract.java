/*
 * Declares a contract that takes events through emitEvent and exposes them as RxJava Observable
 * streams, plus one preference and a clear method for the GPS resolution event. Its seven
 * signatures match StateMachineEventsApi one for one.
 */
package app.settings;

import io.reactivex.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.base.domain.model.StateMachineEvent;

public interface StateMachineEventsContract {

    void emitEvent(@NotNull StateMachineEvent event);

    @NotNull
    Preference<Boolean> getTrueTimeReInitRequired();

    @NotNull
    Observable<Integer> observeStatusBarColorChanges();

    @NotNull
    Observable<StateMachineEvent.Alert> observeAlertEvents();

    @NotNull
    Observable<StateMachineEvent.GpsResolutionRequired> observeGpsResolutionEvent();

    void clearGpsResolutionEvent();

    @NotNull
    Observable<Unit> observeIncorrectTimeDialogEvents();
}
