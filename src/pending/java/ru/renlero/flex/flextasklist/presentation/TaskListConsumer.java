/*
 * An RxJava Consumer with no type switch: every received value is handed, with the stored
 * Function1, to TaskListPresenter.acceptSelection.
 */
package ru.renlero.flex.flextasklist.presentation;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class TaskListConsumer implements Consumer {
    public final Function1 function;

    public TaskListConsumer(final Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(final Object o) {
        TaskListPresenter.acceptSelection(o, this.function);
    }
}
