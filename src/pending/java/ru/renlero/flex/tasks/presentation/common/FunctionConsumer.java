package ru.renlero.flex.tasks.presentation.common;

import kotlin.jvm.functions.Function1;

// Hands each received value to the presenter together with its callback.
public final class FunctionConsumer implements io.reactivex.functions.Consumer {
    public final Function1 function;

    /**
     * The constructor accepts a Callback but stores it as a Function1, so Callback must be a
     * Function1.
     */
    public FunctionConsumer(TaskInfoPresenter.Callback function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        TaskInfoPresenter.applyFunction(value, this.function);
    }
}
