/*
 * An RxJava Consumer that passes each received value, together with the stored Function1, to one
 * of two static handlers. The type fixed at construction selects the handler.
 */
package ru.renlero.flex.flextasklist.presentation;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import ru.renlero.flex.selfemployed.presentation.tax.checklist.TaxCheckListPresenter;

public final class TaskListCheckConsumer implements Consumer {
    public final int type;
    public final Function1 function;

    public TaskListCheckConsumer(final int type, final Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(final Object o) {
        final int type = this.type;
        final Function1 function = this.function;
        // Type 0 goes to TaskListPresenter.acceptCheck. Any other value, such as 1 or -1, takes
        // the default branch to TaxCheckListPresenter.acceptBindStatus. The default branch is
        // written first, but case 0 still matches exactly.
        switch (type) {
            default: {
                TaxCheckListPresenter.acceptBindStatus(o, function);
                return;
            }
            case 0: {
                TaskListPresenter.acceptCheck(o, function);
            }
        }
    }
}
