/*
 * RxJava Consumer that sends each emitted value and its stored Kotlin callback to
 * BasePresenter.deliverToCallback, so a Kotlin function can stand in as a Consumer.
 */
package ru.renlero.flex.base.presentation.mvp;

import kotlin.jvm.functions.Function1;

public final class PresenterForwardConsumerM implements io.reactivex.functions.Consumer {

    public final Function1 callback;

    @Override
    public final void accept(Object t) {
        BasePresenter.deliverToCallback(t, callback);
    }

    public PresenterForwardConsumerM(Function1 callback) {
        this.callback = callback;
    }
}
