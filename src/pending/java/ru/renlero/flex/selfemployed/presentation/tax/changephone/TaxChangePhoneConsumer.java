package ru.renlero.flex.selfemployed.presentation.tax.changephone;

import kotlin.jvm.functions.Function1;

import od.g_2;

public final class TaxChangePhoneConsumer implements g_2 {
    public final Function1 action;

    public TaxChangePhoneConsumer(PhoneChangeAction phoneChangeAction) {
        // PhoneChangeAction must implement Function1 for this assignment to compile.
        this.action = phoneChangeAction;
    }

    // Hands each received value to the presenter together with the captured action.
    @Override
    public final void accept(Object obj) {
        TaxChangePhonePresenter.invokeFunctionLambda(obj, this.action);
    }
}
