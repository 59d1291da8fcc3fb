/*
 * RxJava Consumer that relays each emitted value with its stored Kotlin callback to
 * BasePresenter.relayToCallback, adapting a Kotlin function to the Consumer type.
 */
package ru.renlero.flex.base.presentation.mvp;

import kotlin.jvm.functions.Function1;

public final class PresenterForwardConsumerV implements io.reactivex.functions.Consumer {
    public final Function1 callback;

    @Override
    public final void accept(Object t) {
        BasePresenter.relayToCallback(t, callback);
    }

    public PresenterForwardConsumerV (Function1 callback) {
        this.callback = callback;
    }
}
