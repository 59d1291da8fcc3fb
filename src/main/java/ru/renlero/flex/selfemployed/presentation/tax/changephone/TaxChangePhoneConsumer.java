package ru.renlero.flex.selfemployed.presentation.tax.changephone;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class TaxChangePhoneConsumer implements Consumer {
    public final Function1 action;

    public TaxChangePhoneConsumer(Function1 phoneChangeAction) {
        this.action = phoneChangeAction;
    }

    // Hands each received value to the presenter together with the captured action.
    @Override
    public final void accept(Object obj) {
        this.action.invoke(obj);
    }
}
