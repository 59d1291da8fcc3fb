/*
 * RxJava Consumer that hands each emitted value and its stored Kotlin callback to
 * BasePresenter.forwardToCallback, so a Kotlin function can serve as a Consumer.
 */
package ru.renlero.flex.base.presentation.mvp;

import kotlin.jvm.functions.Function1;

public final class PresenterForwardConsumerF implements io.reactivex.functions.Consumer {

    public final Function1 callback;

    @Override
    public final void accept(Object t) {
        BasePresenter.forwardToCallback(t, callback);
    }

    public PresenterForwardConsumerF(Function1 callback) {
        this.callback = callback;
    }
}
