/*
 * An RxJava Consumer that passes each received value and the stored Function1 to one of two static
 * handlers. The type given at construction selects the handler.
 */
package ru.renlero.flex.flextasklist.presentation;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import ru.renlero.flex.selfemployed.presentation.tax.changephone.TaxChangePhonePresenter;

public final class TaskListTaxPhoneConsumer implements Consumer {
    public final int type;
    public final Function1 function;

    public TaskListTaxPhoneConsumer(final int type, final Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(final Object o) {
        final int type = this.type;
        final Function1 function = this.function;
        // Type 0 goes to TaskListPresenter.acceptTasks. Any other type, such as 1, goes to
        // TaxChangePhonePresenter.invokeFunctionStaticAlt.
        switch (type) {
            default: {
                TaxChangePhonePresenter.invokeFunctionStaticAlt(o, function);
                return;
            }
            case 0: {
                TaskListPresenter.acceptTasks(o, function);
            }
        }
    }
}
