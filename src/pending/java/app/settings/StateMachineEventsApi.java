package app.settings;

import id.o_2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.base.domain.model.StateMachineEvent;

/**
 * Has the same members as StateMachineEventsContract. A change to one needs the matching change to
 * the other.
 */
public interface StateMachineEventsApi {

    void emitEvent(@NotNull StateMachineEvent event);

    @NotNull
    Preference<Boolean> getTrueTimeReInitRequired();

    @NotNull
    o_2<Integer> observeStatusBarColorChanges();

    @NotNull
    o_2<StateMachineEvent.Alert> observeAlertEvents();

    @NotNull
    o_2<StateMachineEvent.GpsResolutionRequired> observeGpsResolutionEvent();

    /**
     * clearGpsResolutionEvent pairs with observeGpsResolutionEvent.
     */
    void clearGpsResolutionEvent();

    @NotNull
    o_2<Unit> observeIncorrectTimeDialogEvents();
}
