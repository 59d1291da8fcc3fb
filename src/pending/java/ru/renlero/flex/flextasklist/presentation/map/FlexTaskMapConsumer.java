/*
 * An RxJava Consumer that passes each received value and the stored Function1 to one of two static
 * handlers. The type given at construction selects the handler.
 */
package ru.renlero.flex.flextasklist.presentation.map;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter;

public final class FlexTaskMapConsumer implements Consumer {
    public final int type;
    public final Function1 function;

    public FlexTaskMapConsumer(final int type, final Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(final Object o) {
        final int type = this.type;
        final Function1 function = this.function;
        // Type 0 goes to FlexTaskMapPresenter.acceptConsumer. Every other type, such as 1, goes to
        // TaskInfoPresenter.applyAction.
        switch (type) {
            default: {
                TaskInfoPresenter.applyAction(o, function);
                return;
            }
            case 0: {
                FlexTaskMapPresenter.acceptConsumer(o, function);
            }
        }
    }
}
