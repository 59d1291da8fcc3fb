/*
 * An RxJava Consumer that passes each received value and the stored Function1 to one of two static
 * handlers. The type given at construction selects the handler.
 */
package ru.renlero.flex.flextasklist.presentation;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import ru.renlero.tracker.performance.powermanager.SkipPerfTracesInLowPowerModeInteractor;

public final class TaskListPerfTraceConsumer implements Consumer {
    public final int type;
    public final Function1 function;

    public TaskListPerfTraceConsumer(final int type, final Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(final Object o) {
        final int type = this.type;
        final Function1 function = this.function;
        // Only type 0 reaches TaskListPresenter.acceptRefresh. Any other type, such as 2, goes to
        // SkipPerfTracesInLowPowerModeInteractor.acceptPowerSaveMode.
        switch (type) {
            default: {
                SkipPerfTracesInLowPowerModeInteractor.acceptPowerSaveMode(o, function);
                return;
            }
            case 0: {
                TaskListPresenter.acceptRefresh(o, function);
            }
        }
    }
}
