/*
 * An RxJava Consumer that passes each received value and the stored Function1 to one of two static
 * handlers. The type given at construction selects the handler.
 */
package ru.renlero.flex.flextasklist.presentation;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import ru.renlero.flex.selfemployed.presentation.tax.checklist.TaxCheckListPresenter;

public final class TaskListRouteConsumer implements Consumer {
    public final int type;
    public final Function1 function;

    public TaskListRouteConsumer(final int type, final Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(final Object o) {
        final int type = this.type;
        final Function1 function = this.function;
        // Type 0 goes to TaskListPresenter.acceptRoute. Every other type, such as 3, goes to
        // TaxCheckListPresenter.acceptStatusAction.
        switch (type) {
            default: {
                TaxCheckListPresenter.acceptStatusAction(o, function);
                return;
            }
            case 0: {
                TaskListPresenter.acceptRoute(o, function);
            }
        }
    }
}
